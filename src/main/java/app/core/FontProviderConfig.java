package app.core;

/** The loader for a found font provider. */
public final class FontProviderConfig {
    public final MetadataLoader loader;

    public FontProviderConfig(MetadataLoader loader) {
        this.loader = loader;
    }
}
