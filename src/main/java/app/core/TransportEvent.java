package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One event to send, with the metadata backends add to it. */
public final class TransportEvent {
    public final String name;
    public final Map<String, String> metadata;

    public TransportEvent(String name, Map<String, String> metadata) {
        this.name = name;
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }
}
