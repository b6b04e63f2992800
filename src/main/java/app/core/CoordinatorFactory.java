package app.core;

/** GraphProviderFactory under the name BrowsingSessionComponent and RenderComponent use. */
public class CoordinatorFactory extends GraphProviderFactory {
    public CoordinatorFactory(Object... args) {
        super(args);
    }
}
