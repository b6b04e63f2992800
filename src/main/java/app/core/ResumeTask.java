/*
 * An OwnerTask for a file owner and a continuation, and it always passes 1 as OwnerTask's third
 * argument.
 */
package app.core;

public final class ResumeTask extends OwnerTask {
    public ResumeTask(FileOwner owner, Continuation completion) {
        super(owner, completion, 1);
    }
}
