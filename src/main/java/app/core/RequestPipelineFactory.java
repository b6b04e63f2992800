package app.core;

/** LoaderFactory under the name AdRuntimeComponent uses. */
public class RequestPipelineFactory extends LoaderFactory {
    public RequestPipelineFactory(Object... inputs) {
        super(inputs);
    }
}
