/*
 * INSTANCE and PRIVACY_CONSENT are two distinct ProviderFactory objects, each created once.
 */
package app.core;

public final class SecondaryHandlers {
    public static final Provider INSTANCE = new ProviderFactory();
    public static final Provider PRIVACY_CONSENT = new ProviderFactory();
}
