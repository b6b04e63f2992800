package app.core;

/** LinkedFactory under the name AdServiceGraph and AdsComponent use. */
public class PairProviderFactory extends LinkedFactory {
    public PairProviderFactory(Object... inputs) {
        super(inputs);
    }
}
