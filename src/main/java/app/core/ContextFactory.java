/*
 * A BindingFactory subclass that passes its inputs straight to the superclass constructor.
 */
package app.core;

public class ContextFactory extends BindingFactory {
    public ContextFactory(Object... inputs) {
        super(inputs);
    }
}
