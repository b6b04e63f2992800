package app.core;

/** ContextFactory under the name BrowsingSessionComponent uses. */
public class ConfigValueFactory extends ContextFactory {
    public ConfigValueFactory(Object... args) {
        super(args);
    }
}
