package app.core;

public class ReporterFactory extends ProviderFactory {
    public ReporterFactory(Object... args) {
        super(args);
    }
}
