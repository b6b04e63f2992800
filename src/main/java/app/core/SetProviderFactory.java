package app.core;

/** A ListedProviderFactory without a mode: its product is the set's values. */
public class SetProviderFactory extends ListedProviderFactory {
    public SetProviderFactory(Object... inputs) {
        super(inputs);
    }
}
