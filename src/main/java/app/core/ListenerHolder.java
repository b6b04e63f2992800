package app.core;

public final class ListenerHolder {
    public final Object listener;
    public EventFlags flags = new EventFlags();
    public boolean hasPendingFlags;
    public boolean removed;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }

    /** Delivers one event unless removed; -1 is an event without a type. */
    public void invoke(int eventType, ListenerEvent event) {
        if (this.removed) {
            return;
        }
        if (eventType != -1) {
            this.flags.add(eventType);
        }
        this.hasPendingFlags = true;
        event.invoke(this.listener);
    }

    /** Hands the types collected so far to the callback and starts a new set. */
    public void iterationFinished(ListenerCallback callback) {
        if (this.removed || !this.hasPendingFlags) {
            return;
        }
        EventFlags done = this.flags;
        this.flags = new EventFlags();
        this.hasPendingFlags = false;
        callback.invoke(this.listener, done);
    }
}
