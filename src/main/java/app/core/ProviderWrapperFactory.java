package app.core;

/** UtilFactory under the name AdServiceGraph uses. */
public class ProviderWrapperFactory extends UtilFactory {
    public ProviderWrapperFactory(Object... inputs) {
        super(inputs);
    }
}
