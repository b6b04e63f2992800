package app.core;

/** PipelineFactory under the name AdServiceGraph uses; its root form builds the RuntimeComponent. */
public class GraphFactory extends PipelineFactory {
    public GraphFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    protected RequestRunner root(ImmutableListBuilder values) {
        return new RuntimeComponent(values);
    }
}
