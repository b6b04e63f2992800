/*
 * ProviderMap over the given insertion-ordered map of providers, adding nothing.
 */
package app.core;

import java.util.LinkedHashMap;

public class LazyProviderMap extends ProviderMap {
    public LazyProviderMap(LinkedHashMap providers) {
        super(providers);
    }
}
