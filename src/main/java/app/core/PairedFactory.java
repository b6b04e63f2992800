package app.core;

/** ScopedProviderFactory under the name SessionComponent2 uses. */
public class PairedFactory extends ScopedProviderFactory {
    public PairedFactory(Object... args) {
        super(args);
    }
}
