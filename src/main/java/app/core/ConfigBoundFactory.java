package app.core;

/** LazyProviderFactory under the name SessionComponent2 uses. */
public class ConfigBoundFactory extends LazyProviderFactory {
    public ConfigBoundFactory(Object... args) {
        super(args);
    }
}
