/*
 * ProviderFactory subclass adding nothing; arguments go straight to the base.
 */
package app.core;

public class PresenterProviderFactory extends ProviderFactory {
    public PresenterProviderFactory(Object... args) {
        super(args);
    }
}
