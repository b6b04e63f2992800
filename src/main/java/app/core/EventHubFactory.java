/*
 * A ProviderFactory subclass that passes its inputs up; EventListenerFactory extends it.
 */
package app.core;

public class EventHubFactory extends ProviderFactory {
    public EventHubFactory(Object... inputs) {
        super(inputs);
    }
}
