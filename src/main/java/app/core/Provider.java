package app.core;

/**
 * A source of one value. of, cached and memoize wrap a factory so that it builds its value once;
 * lazy defers a provider the same way. Every provider is accepted where the graphs cast to one of
 * the provider or factory kinds.
 */
public interface Provider extends ObjectKeyTag, ValueSource, BindingSource, LazySource, GraphBinding {
    Object get();

    default Object obtain() {
        return get();
    }

    static Provider of(Object factory) {
        return MemoizedProvider.of(factory);
    }

    static Provider cached(Object factory) {
        return MemoizedProvider.of(factory);
    }

    static Provider memoize(Object factory) {
        return MemoizedProvider.of(factory);
    }

    static LazyValue lazy(Provider provider) {
        return new MemoizedProvider(provider);
    }
}
