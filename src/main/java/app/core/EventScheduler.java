package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/** Hands transport events to their backend's queue; stored holds the events persisted for upload. */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger("DefaultScheduler");
    public final Map<String, TransportBackend> backendRegistry;
    public final Executor executor;
    public final List<TransportEvent> stored = new ArrayList<>();

    public EventScheduler(Map<String, TransportBackend> backendRegistry, Executor executor) {
        this.backendRegistry = backendRegistry;
        this.executor = executor;
    }
}
