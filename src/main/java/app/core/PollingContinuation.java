/*
 * Coroutine body taking two arguments that runs FileOwner.load once for its owner and then
 * finishes with Unit. The label field records progress: 0 before the load, 1 once it has been
 * started. When load returns the suspension marker, invokeSuspend passes it up and is entered
 * again on resumption, where label 1 skips straight to returning Unit. The create method builds a
 * fresh instance for the same owner, and invoke creates one and starts it.
 */
package app.core;

public final class PollingContinuation extends SuspendLambda implements Function2 {
    public int label;
    public final FileOwner owner;

    public PollingContinuation(FileOwner owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PollingContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((PollingContinuation) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = this.label;
        // A failure delivered on resumption is rethrown here, before any label check.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // The label is raised before the call so that resuming after a suspension does not
            // start the load a second time.
            this.label = 1;
            if (FileOwner.load(this.owner, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
