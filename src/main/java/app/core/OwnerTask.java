/*
 * Coroutine body run against a FileOwner, with behaviour picked by mode. Pause sets the paused
 * flag, and cancel also drops the content. Start and resume clear the flag and hand off to a
 * PollingContinuation. create copies owner and mode into a new instance bound to the given
 * completion, and invoke runs that copy.
 */
package app.core;

/** The blocks a registration launches on its owner; mode 0 start, 1 resume, 2 pause, 3 cancel. */
public class OwnerTask extends SuspendLambda implements Function2 {
    public final int mode;
    public final FileOwner owner;
    /**
     * Set to 1 before polling; when resumed with label 1, the default branch skips polling and
     * returns Unit.
     */
    public int label;

    public OwnerTask(FileOwner owner, Continuation completion, int mode) {
        super(2, completion);
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OwnerTask(this.owner, completion, this.mode);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OwnerTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure passed in on resumption is rethrown before any owner state changes.
        ResultKt.throwOnFailure(result);
        switch (this.mode) {
            case 2 ->
                this.owner.paused = true;
            case 3 -> {
                this.owner.paused = true;
                this.owner.content = null;
            }
            default -> {
                // start and resume load the file once more
                if (this.label == 0) {
                    this.label = 1;
                    this.owner.paused = false;
                    // This task is passed as the continuation, so polling resumes this task when
                    // it finishes.
                    return new PollingContinuation(this.owner, null).invoke(this.owner.scope, this);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
