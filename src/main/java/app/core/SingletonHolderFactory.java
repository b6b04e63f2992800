package app.core;

/** SetProviderFactory under the name AppComponentBuilder and SessionComponent use. */
public class SingletonHolderFactory extends SetProviderFactory {
    public SingletonHolderFactory(Object... args) {
        super(args);
    }
}
