/*
 * A ProviderFactory subclass that passes its arguments to the superclass unchanged.
 */
package app.core;

public class DerivedProviderFactory extends ProviderFactory {
    public DerivedProviderFactory(Object... args) {
        super(args);
    }
}
