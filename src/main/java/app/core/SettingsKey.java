package app.core;

/** ContextFactory(AndroidContext) under the name AdServiceGraph uses. */
public class SettingsKey extends ContextFactory {
    public SettingsKey(Object... inputs) {
        super(inputs);
    }
}
