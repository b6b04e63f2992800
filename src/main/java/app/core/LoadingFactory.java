package app.core;

/** The 11-argument loading PipelineFactory under the name AdRuntimeComponent uses. */
public class LoadingFactory extends PipelineFactory {
    public LoadingFactory(Object... inputs) {
        super(inputs);
    }
}
