/*
 * Exposes one shared ProviderFactory, built with no arguments and typed as a Provider.
 */
package app.core;

public final class ConfigDefaults {
    public static final Provider instance = new ProviderFactory();
}
