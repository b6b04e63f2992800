package app.core;

/** ZippedProviderFactory under the name AdRuntimeComponent uses. */
public class PairFactory extends ZippedProviderFactory {
    public PairFactory(Object... inputs) {
        super(inputs);
    }
}
