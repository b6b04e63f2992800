package app.core;

/** The memoizing provider under the name RenderComponent uses. */
public interface ScopedProvider {
    Object get();

    static ScopedProvider of(Object factory) {
        return MemoizedProvider.of(factory);
    }
}
