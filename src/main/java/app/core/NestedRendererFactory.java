/*
 * ProviderFactory subclass adding nothing; arguments go straight to the base.
 */
package app.core;

public class NestedRendererFactory extends ProviderFactory {
    public NestedRendererFactory(Object... args) {
        super(args);
    }
}
