package app.core;

/** Mode 8 resolves the retention settings from its input; other modes build the generic product. */
public class ResolvingFactory extends ProviderFactory {
    public ResolvingFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        return this.mode == 8 ? new RetentionSettings(values()) : super.get();
    }
}
