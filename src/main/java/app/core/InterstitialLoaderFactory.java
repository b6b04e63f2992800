package app.core;

/** AdLoaderFactory under the name AdServiceGraph uses. */
public class InterstitialLoaderFactory extends AdLoaderFactory {
    public InterstitialLoaderFactory(Object... inputs) {
        super(inputs);
    }
}
