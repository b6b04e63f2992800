package app.core;

/** Told, per listener, which event types it received since the last call. */
public interface ListenerCallback {
    void invoke(Object listener, EventFlags flags);
}
