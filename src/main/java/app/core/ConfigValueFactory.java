package app.core;

/** ContextFactory under the name SessionComponent2 uses. */
public class ConfigValueFactory extends ContextFactory {
    public ConfigValueFactory(Object... args) {
        super(args);
    }
}
