package app.core;

/**
 * The 5-argument form over document keys builds the ResultInfo (request config, label, query
 * parameters, result buffer, user agent); the six-argument mode 0 builds the SinkListener.
 */
public class RepositoryProviderFactory extends ProviderFactory {
    public RepositoryProviderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Object get() {
        if (this.inputs.length == 5 && this.inputs[0] instanceof ModuleScopeKey && this.inputs[3] instanceof ModuleScopeKey) {
            return new ResultInfo((RequestConfig) value(0), (String) value(1), (QueryParameters) value(2), (ResultBuffer) value(3), (String) value(4));
        }
        return this.mode == 0 && this.inputs.length == 5 ? new SinkListener(values()) : super.get();
    }
}
