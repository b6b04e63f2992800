package app.core;

/** ResolvingFactory under the name AdRuntimeComponent uses. */
public class ForwardingFactory extends ResolvingFactory {
    public ForwardingFactory(Object... inputs) {
        super(inputs);
    }
}
