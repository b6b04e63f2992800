package app.core;

/** TimedProviderFactory under the name AdRuntimeComponent uses. */
public class BinaryFactory extends TimedProviderFactory {
    public BinaryFactory(Object... inputs) {
        super(inputs);
    }
}
