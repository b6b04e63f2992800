package app.core;

/** StoreProviderFactory under the name AppComponentBuilder uses. */
public class NetworkRequestFactory extends StoreProviderFactory {
    public NetworkRequestFactory(Object... args) {
        super(args);
    }
}
