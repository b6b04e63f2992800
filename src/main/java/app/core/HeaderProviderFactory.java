package app.core;

/** GraphProviderFactory under the name AppComponentBuilder uses. */
public class HeaderProviderFactory extends GraphProviderFactory {
    public HeaderProviderFactory(Object... args) {
        super(args);
    }
}
