/*
 * An OwnerTask whose constructor always passes 3 alongside the owner and continuation.
 */
package app.core;

public final class CancelTask extends OwnerTask {
    public CancelTask(FileOwner owner, Continuation completion) {
        super(owner, completion, 3);
    }
}
