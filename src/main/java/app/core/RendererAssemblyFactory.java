/*
 * A ProviderFactory subclass that passes its arguments to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class RendererAssemblyFactory extends ProviderFactory {
    public RendererAssemblyFactory(Object... args) {
        super(args);
    }
}
