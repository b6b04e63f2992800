/*
 * ProviderFactory subtype that forwards any number of inputs unchanged to the base constructor.
 */
package app.core;

public class BindingFactory extends ProviderFactory {
    public BindingFactory(Object... inputs) {
        super(inputs);
    }
}
