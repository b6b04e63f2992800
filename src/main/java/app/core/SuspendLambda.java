package app.core;

/**
 * A suspend block compiled to a state machine: invokeSuspend runs it until it ends or suspends;
 * resumeWith continues it and hands its end to the completion.
 */
public abstract class SuspendLambda implements Continuation {
    public final int arity;
    public final Continuation completion;

    protected SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    public abstract Object invokeSuspend(Object result);

    @Override
    public final void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        if (this.completion != null) {
            this.completion.resumeWith(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
        }
    }
}
