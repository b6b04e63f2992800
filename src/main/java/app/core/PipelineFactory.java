package app.core;

/** The root form (11 inputs, the request assembler first) builds the RequestRunner. */
public class PipelineFactory extends ProviderFactory {
    public PipelineFactory(Object... inputs) {
        super(inputs);
    }

    protected RequestRunner root(ImmutableListBuilder values) {
        return new RequestRunner(values);
    }

    @Override
    public Object get() {
        if (this.inputs.length == 11 && this.inputs[0] instanceof RequestAssemblerFactory) {
            return root(values());
        }
        return super.get();
    }
}
