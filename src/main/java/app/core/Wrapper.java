package app.core;

/** Builder of a lite proto message: a fresh mutable instance made from the default instance. */
public abstract class Wrapper {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public final Delegate defaultInstance;
    public final Delegate instance;

    protected Wrapper(Delegate defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (Delegate) defaultInstance.dispatch(NEW_MUTABLE_INSTANCE, null);
    }
}
