/*
 * A ProviderFactory subclass that passes its inputs to ProviderFactory unchanged and overrides
 * nothing.
 */
package app.core;

public class RendererFactory extends ProviderFactory {
    public RendererFactory(Object... inputs) {
        super(inputs);
    }
}
