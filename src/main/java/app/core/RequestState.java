package app.core;

/** A request in flight and the host that serves it. */
public class RequestState {
    // Keys of the request-state provider map.
    public static final String SIGNALS = "signals";
    public static final String RENDERER = "renderer";
    public final Object host;

    public RequestState(Object host) {
        this.host = host;
    }
}
