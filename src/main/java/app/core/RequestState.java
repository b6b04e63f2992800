package app.core;

/** A request in flight and the host that serves it. */
public final class RequestState {
    public final Object host;

    public RequestState(Object host) {
        this.host = host;
    }
}
