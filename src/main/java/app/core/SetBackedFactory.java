package app.core;

/** ListedProviderFactory under the name AdRuntimeComponent uses. */
public class SetBackedFactory extends ListedProviderFactory {
    public SetBackedFactory(Object... inputs) {
        super(inputs);
    }
}
