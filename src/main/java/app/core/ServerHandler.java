package app.core;

/** Hands server events to its listeners, in order. */
public final class ServerHandler {
    public final ImmutableListBuilder listeners;

    public ServerHandler(ImmutableListBuilder listeners) {
        this.listeners = listeners;
    }
}
