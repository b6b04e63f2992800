package app.core;

/** GraphProviderFactory under the name SessionComponent2 and RenderComponent use. */
public class CoordinatorFactory extends GraphProviderFactory {
    public CoordinatorFactory(Object... args) {
        super(args);
    }
}
