package app.core;

/** Builds the factory's value on the first get() and returns that same value afterwards. */
public final class MemoizedProvider implements Provider {
    private Object factory;
    private volatile Object value;
    private volatile boolean built;

    public MemoizedProvider(Object factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        if (!built) {
            synchronized (this) {
                if (!built) {
                    value = ((Provider) factory).get();
                    built = true;
                    factory = null;
                }
            }
        }
        return value;
    }
}
