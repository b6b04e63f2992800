/*
 * A ProviderFactory subclass that passes its arguments to the superclass unchanged.
 */
package app.core;

public class EventHubListenerFactory extends ProviderFactory {
    public EventHubListenerFactory(Object... args) {
        super(args);
    }
}
