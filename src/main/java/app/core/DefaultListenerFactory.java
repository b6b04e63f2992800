/*
 * A ProviderFactory subclass that passes its arguments up and adds nothing.
 */
package app.core;

public class DefaultListenerFactory extends ProviderFactory {
    public DefaultListenerFactory(Object... args) {
        super(args);
    }
}
