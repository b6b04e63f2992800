package app.core;

/** Builds a request for the key from the loader, settings and event/background providers. */
public final class RequestFactory {
    public final Object[] inputs;

    public RequestFactory(InstanceFactory key, Provider loader, InstanceFactory context, Provider single, Provider defaults, SettingsModule settings, Provider events, Provider background) {
        this.inputs = new Object[] {key, loader, context, single, defaults, settings, events, background};
    }
}
