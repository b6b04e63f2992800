package app.core;

/** ScopedProviderFactory under the name BrowsingSessionComponent uses. */
public class PairedFactory extends ScopedProviderFactory {
    public PairedFactory(Object... args) {
        super(args);
    }
}
