/*
 * Holds one ProviderFactory, created once when the class initializes, as INSTANCE.
 */
package app.core;

public final class RenderPolicyFactory {
    public static final Provider INSTANCE = new ProviderFactory();
}
