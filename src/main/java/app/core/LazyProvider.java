package app.core;

/** Holds a fixed value as a provider, not through a factory. */
public class LazyProvider {
    public static ValueProvider of(Object value) {
        return InstanceFactory.of(value);
    }
}
