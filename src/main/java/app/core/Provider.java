package app.core;

public interface Provider extends ObjectKeyTag {
    Object get();

    default Object obtain() {
        return get();
    }

    /** Wraps a factory so that it builds its value once; every get() returns that value. */
    static Provider memoize(Object factory) {
        return new MemoizedProvider(factory);
    }
}
