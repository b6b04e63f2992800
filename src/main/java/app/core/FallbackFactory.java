/*
 * A ProviderFactory subclass that passes its inputs to the superclass unchanged.
 */
package app.core;

public class FallbackFactory extends ProviderFactory {
    public FallbackFactory(Object... inputs) {
        super(inputs);
    }
}
