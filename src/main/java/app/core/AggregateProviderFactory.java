/*
 * ProviderFactory subtype that forwards its inputs unchanged to the base constructor.
 */
package app.core;

public class AggregateProviderFactory extends ProviderFactory {
    public AggregateProviderFactory(Object... inputs) {
        super(inputs);
    }
}
