/*
 * ProviderFactory subtype that passes its arguments straight to the superclass.
 */
package app.core;

public class KeyedProviderFactory extends ProviderFactory {
    public KeyedProviderFactory(Object... args) {
        super(args);
    }
}
