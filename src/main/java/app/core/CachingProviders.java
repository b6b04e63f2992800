package app.core;

/** LazyProvider under the name RenderComponent uses: a fixed value as a provider. */
public final class CachingProviders {
    public static DependencyProvider of(Object value) {
        return InstanceFactory.of(value);
    }
}
