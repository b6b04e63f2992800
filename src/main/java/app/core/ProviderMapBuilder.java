/*
 * Collects key and provider pairs in a LinkedHashMap, then wraps that map in a ProviderMap.
 * Insertion order is kept, and a repeated key replaces the earlier provider in place.
 */
package app.core;

import java.util.LinkedHashMap;

/** Builds a ProviderMap; put, putProvider and add are one call. */
public class ProviderMapBuilder {
    private final LinkedHashMap<Object, Object> providers;

    public ProviderMapBuilder(int size) {
        this.providers = MapSizes.newLinkedHashMap(size);
    }

    public ProviderMapBuilder put(String key, Object provider) {
        Checks.checkNotNull(key, "key");
        Checks.checkNotNull(provider, "provider");
        this.providers.put(key, provider);
        return this;
    }

    public ProviderMapBuilder putProvider(String key, Object provider) {
        return put(key, provider);
    }

    public ProviderMapBuilder add(String key, Object provider) {
        return put(key, provider);
    }

    /**
     * ProviderMap wraps this same map in an unmodifiable view, so puts made after build still show
     * through it.
     */
    public ProviderMap build() {
        return new ProviderMap(this.providers);
    }
}
