package app.core;

/** A request bound for a service interface. */
public final class BinderRequest {
    public final Object service;

    public BinderRequest(Object service) {
        this.service = service;
    }
}
