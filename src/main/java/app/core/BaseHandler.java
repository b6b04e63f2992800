package app.core;

/**
 * A result combined from inputs. When it fails it is done: onStateChange(1) then lets go of
 * what it held.
 */
public abstract class BaseHandler {
    public static final int DONE = 1;
    public Dispatcher inputs;
    public final boolean allMustSucceed;
    public final boolean collectsValues;
    public Throwable failure;

    public BaseHandler(Dispatcher inputs, boolean allMustSucceed, boolean collectsValues) {
        this.inputs = inputs;
        this.allMustSucceed = allMustSucceed;
        this.collectsValues = collectsValues;
    }

    public abstract void onReset();

    public abstract void onStateChange(int state);

    public abstract void onMessage(int what, Object obj);

    public abstract void runPending();

    /** The first failure wins; later ones are ignored. */
    public final void fail(Throwable error) {
        synchronized (this) {
            if (failure != null) {
                return;
            }
            failure = error;
        }
        onStateChange(DONE);
    }
}
