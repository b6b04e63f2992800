/*
 * DEFAULT and renderer name the same ProviderFactory object, which is created once.
 */
package app.core;

public final class RendererFactories {
    public static final Provider DEFAULT = new ProviderFactory();
    public static final Provider renderer = DEFAULT;
}
