package app.core;

/** EventHubFactory under the name AdServiceGraph uses. */
public class HandlerFactory extends EventHubFactory {
    public HandlerFactory(Object... inputs) {
        super(inputs);
    }
}
