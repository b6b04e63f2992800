package app.core;

/** ConvertingProviderFactory under the name AdRuntimeComponent uses. */
public class SettingHandlerFactory extends ConvertingProviderFactory {
    public SettingHandlerFactory(Object... inputs) {
        super(inputs);
    }
}
