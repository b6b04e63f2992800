/*
 * A ProviderFactory subclass that passes its arguments to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class RendererLinkFactory extends ProviderFactory {
    public RendererLinkFactory(Object... args) {
        super(args);
    }
}
