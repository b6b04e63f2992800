package app.core;

/** EventHubFactory under the name RenderComponent uses. */
public class EventListenerFactory extends EventHubFactory {
    public EventListenerFactory(Object... args) {
        super(args);
    }
}
