package app.core;

/** DerivedFactory under the name RenderComponent and SessionComponent use. */
public class ReporterFactory extends DerivedFactory {
    public ReporterFactory(Object... args) {
        super(args);
    }
}
