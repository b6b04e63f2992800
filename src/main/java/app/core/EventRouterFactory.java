package app.core;

/** ReporterFactory under the name AppComponentBuilder uses. */
public class EventRouterFactory extends ReporterFactory {
    public EventRouterFactory(Object... args) {
        super(args);
    }
}
