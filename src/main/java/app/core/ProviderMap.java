package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map of named providers; get() gives the map itself, so each value is built when asked. */
public class ProviderMap implements Provider {
    public final Map<Object, Object> providers;

    public ProviderMap(LinkedHashMap providers) {
        this.providers = Collections.unmodifiableMap(providers);
    }

    public static ProviderMapBuilder builder(int size) {
        return new ProviderMapBuilder(size);
    }

    public Object get() {
        return this.providers;
    }
}
