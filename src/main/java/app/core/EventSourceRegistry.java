package app.core;

/** Holds the operation in progress; it is cleared when that operation completes. */
public final class EventSourceRegistry {
    public volatile PendingOperation pending;

    public EventSourceRegistry(PendingOperation pending) {
        this.pending = pending;
    }
}
