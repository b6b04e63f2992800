/*
 * ProviderFactory subtype that forwards its inputs unchanged; AsyncHandlerFactory extends it.
 */
package app.core;

public class AdapterFactory extends ProviderFactory {
    public AdapterFactory(Object... inputs) {
        super(inputs);
    }
}
