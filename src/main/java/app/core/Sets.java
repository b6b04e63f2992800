package app.core;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Sets {
    /** The config's listeners, each paired with the marker, in order. */
    public static Set listenersFor(Config config, Marker marker) {
        LinkedHashSet<Object> set = new LinkedHashSet<>();
        for (Object listener : config.listeners) {
            set.add(new Pair(listener, marker));
        }
        return Collections.unmodifiableSet(set);
    }
}
