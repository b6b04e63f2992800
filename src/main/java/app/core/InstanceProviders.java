/*
 * Builds an InstanceFactory for a value and returns it typed as a ValueSource.
 */
package app.core;

public final class InstanceProviders extends LazyProvider {
    public static ValueSource of(Object value) {
        return InstanceFactory.of(value);
    }
}
