package app.core;

/** EngineProviderFactory under the name AppComponentBuilder uses. */
public class RequestControllerFactory extends EngineProviderFactory {
    public RequestControllerFactory(Object... args) {
        super(args);
    }
}
