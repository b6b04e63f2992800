package app.core;

/** Builds the SessionListener from its inputs' values. */
public class EngineProviderFactory extends ProviderFactory {
    public EngineProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return new SessionListener(values());
    }
}
