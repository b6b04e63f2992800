/*
 * ProviderFactory subclass that passes every input unchanged to the super constructor.
 */
package app.core;

public class StoreProviderFactory extends ProviderFactory {
    public StoreProviderFactory(Object... inputs) {
        super(inputs);
    }
}
