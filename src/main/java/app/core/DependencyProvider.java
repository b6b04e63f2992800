package app.core;

/** The provider kind RenderComponent casts to. */
public interface DependencyProvider extends ValueProvider {
    default Object fetch() {
        return get();
    }
}
