/*
 * A ProviderFactory subclass that passes its inputs to the superclass and adds nothing.
 */
package app.core;

public class ConvertingProviderFactory extends ProviderFactory {
    public ConvertingProviderFactory(Object... inputs) {
        super(inputs);
    }
}
