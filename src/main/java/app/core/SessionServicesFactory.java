package app.core;

/** StoreProviderFactory under the name BrowsingSessionComponent uses. */
public class SessionServicesFactory extends StoreProviderFactory {
    public SessionServicesFactory(Object... args) {
        super(args);
    }
}
