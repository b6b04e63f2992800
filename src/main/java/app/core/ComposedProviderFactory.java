package app.core;

/** The 21-argument GraphProviderFactory under the name AdsComponent uses. */
public class ComposedProviderFactory extends GraphProviderFactory {
    public ComposedProviderFactory(Object... inputs) {
        super(inputs);
    }
}
