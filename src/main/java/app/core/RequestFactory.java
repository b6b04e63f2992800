package app.core;

/** Builds a request from its module or from the loader, settings and event/background providers. */
public class RequestFactory extends ProviderFactory {
    public RequestFactory(Object... args) {
        super(args);
    }
}
