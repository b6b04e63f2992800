package app.core;

/** DerivedFactory under the name AdServiceGraph uses. */
public class DelayProviderFactory extends DerivedFactory {
    public DelayProviderFactory(Object... inputs) {
        super(inputs);
    }
}
