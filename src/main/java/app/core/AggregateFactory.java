/*
 * ProviderFactory subtype that forwards its arguments unchanged to the base constructor.
 */
package app.core;

public class AggregateFactory extends ProviderFactory {
    public AggregateFactory(Object... args) {
        super(args);
    }
}
