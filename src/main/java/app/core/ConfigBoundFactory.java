package app.core;

/** LazyProviderFactory under the name BrowsingSessionComponent uses. */
public class ConfigBoundFactory extends LazyProviderFactory {
    public ConfigBoundFactory(Object... args) {
        super(args);
    }
}
