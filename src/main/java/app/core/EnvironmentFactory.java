package app.core;

/** ReporterFactory under the name BrowsingSessionComponent uses. */
public class EnvironmentFactory extends ReporterFactory {
    public EnvironmentFactory(Object... args) {
        super(args);
    }
}
