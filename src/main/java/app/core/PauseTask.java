/*
 * An OwnerTask fixed to mode 2, so running it only pauses the owner.
 */
package app.core;

public final class PauseTask extends OwnerTask {
    public PauseTask(FileOwner owner, Continuation completion) {
        super(owner, completion, 2);
    }
}
