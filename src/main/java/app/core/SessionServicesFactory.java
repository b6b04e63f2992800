package app.core;

/** StoreProviderFactory under the name SessionComponent2 uses. */
public class SessionServicesFactory extends StoreProviderFactory {
    public SessionServicesFactory(Object... args) {
        super(args);
    }
}
