/*
 * ProviderFactory subclass that passes its inputs straight to the super constructor.
 */
package app.core;

public class SingleFactory extends ProviderFactory {
    public SingleFactory(Object... inputs) {
        super(inputs);
    }
}
