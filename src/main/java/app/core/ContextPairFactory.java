package app.core;

/** ContextBoundFactory under the name AdRuntimeComponent uses. */
public class ContextPairFactory extends ContextBoundFactory {
    public ContextPairFactory(Object... inputs) {
        super(inputs);
    }
}
