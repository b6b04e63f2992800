/*
 * OwnerTask for a FileOwner and completion, with the third argument fixed at 0.
 */
package app.core;

public final class StartTask extends OwnerTask {
    public StartTask(FileOwner owner, Continuation completion) {
        super(owner, completion, 0);
    }
}
