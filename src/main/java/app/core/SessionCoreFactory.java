package app.core;

/** EngineProviderFactory under the name BrowsingSessionComponent uses. */
public class SessionCoreFactory extends EngineProviderFactory {
    public SessionCoreFactory(Object... args) {
        super(args);
    }
}
