/*
 * A ProviderFactory subclass with no behaviour of its own; its constructor forwards all inputs
 * unchanged.
 */
package app.core;

public class TripleFactory extends ProviderFactory {
    public TripleFactory(Object... inputs) {
        super(inputs);
    }
}
