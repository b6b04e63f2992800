/*
 * ProviderFactory subtype that forwards its inputs unchanged to the base constructor.
 */
package app.core;

public class AdLoaderFactory extends ProviderFactory {
    public AdLoaderFactory(Object... inputs) {
        super(inputs);
    }
}
