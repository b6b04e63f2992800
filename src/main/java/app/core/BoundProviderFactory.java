/*
 * ProviderFactory subtype that forwards its inputs unchanged; BatchProviderFactory extends it.
 */
package app.core;

public class BoundProviderFactory extends ProviderFactory {
    public BoundProviderFactory(Object... inputs) {
        super(inputs);
    }
}
