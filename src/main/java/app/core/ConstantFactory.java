/*
 * A ProviderFactory subclass that hands its inputs to the superclass constructor and adds nothing.
 */
package app.core;

public class ConstantFactory extends ProviderFactory {
    public ConstantFactory(Object... inputs) {
        super(inputs);
    }
}
