/*
 * Exposes RequestFactories.DEFAULT under the name instance; both refer to the same provider.
 */
package app.core;

public final class DefaultRegistry {
    public static final Provider instance = RequestFactories.DEFAULT;
}
