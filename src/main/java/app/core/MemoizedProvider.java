/*
 * Double-checked locking on a volatile field with a private UNSET sentinel caches null results
 * too. This lets the factory run at most once, even when get() is called concurrently.
 */
package app.core;

/** Calls its factory once, on the first get(), and returns that value from then on. */
public class MemoizedProvider implements Provider, LazyValue {
    private static final Object UNSET = new Object();
    private final Provider factory;
    private volatile Object value = UNSET;

    public MemoizedProvider(Provider factory) {
        Checks.checkNotNull(factory);
        this.factory = factory;
    }

    /**
     * Avoids double wrapping: an existing MemoizedProvider is returned as is, and a non-Provider
     * object is first wrapped with InstanceFactory.
     */
    public static MemoizedProvider of(Object factory) {
        if (factory instanceof MemoizedProvider) {
            return (MemoizedProvider) factory;
        }
        return new MemoizedProvider(factory instanceof Provider ? (Provider) factory : InstanceFactory.of(factory));
    }

    public Object get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have set the value while this
                // one waited.
                result = this.value;
                if (result == UNSET) {
                    result = this.factory.get();
                    this.value = result;
                }
            }
        }
        return result;
    }
}
