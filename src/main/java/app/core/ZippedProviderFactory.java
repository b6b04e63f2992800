/*
 * Passes any number of inputs straight to BindingFactory and adds nothing else.
 */
package app.core;

public class ZippedProviderFactory extends BindingFactory {
    public ZippedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
