package app.core;

/** EngineProviderFactory under the name SessionComponent2 uses. */
public class SessionCoreFactory extends EngineProviderFactory {
    public SessionCoreFactory(Object... args) {
        super(args);
    }
}
