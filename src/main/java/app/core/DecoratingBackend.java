package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** A backend that adds its own metadata to each event before it is stored. */
public final class DecoratingBackend implements TransportBackend {
    public final Map<String, String> extras;

    public DecoratingBackend(Map<String, String> extras) {
        this.extras = extras;
    }

    public TransportEvent decorate(TransportEvent event) {
        Map<String, String> metadata = new LinkedHashMap<>(event.metadata);
        metadata.putAll(extras);
        return new TransportEvent(event.name, metadata);
    }
}
