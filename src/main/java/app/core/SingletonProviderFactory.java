/*
 * Adds nothing to ProviderFactory; its inputs go unchanged to the super constructor.
 */
package app.core;

public class SingletonProviderFactory extends ProviderFactory {
    public SingletonProviderFactory(Object... inputs) {
        super(inputs);
    }
}
