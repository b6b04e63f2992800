/*
 * Holds one ProviderFactory, created once when the class initializes, as DEFAULT.
 */
package app.core;

public final class RequestFactories {
    public static final Provider DEFAULT = new ProviderFactory();
}
