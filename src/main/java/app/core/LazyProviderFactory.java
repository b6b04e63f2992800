/*
 * ProviderFactory subtype that passes its arguments straight to the superclass.
 */
package app.core;

public class LazyProviderFactory extends ProviderFactory {
    public LazyProviderFactory(Object... args) {
        super(args);
    }
}
