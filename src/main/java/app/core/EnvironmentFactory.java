package app.core;

/** ReporterFactory under the name SessionComponent2 uses. */
public class EnvironmentFactory extends ReporterFactory {
    public EnvironmentFactory(Object... args) {
        super(args);
    }
}
