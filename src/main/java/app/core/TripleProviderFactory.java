package app.core;

/** TripleFactory under the name AdServiceGraph uses. */
public class TripleProviderFactory extends TripleFactory {
    public TripleProviderFactory(Object... inputs) {
        super(inputs);
    }
}
