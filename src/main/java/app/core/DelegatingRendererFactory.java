/*
 * A ProviderFactory subclass that passes its arguments to the superclass unchanged.
 */
package app.core;

public class DelegatingRendererFactory extends ProviderFactory {
    public DelegatingRendererFactory(Object... args) {
        super(args);
    }
}
