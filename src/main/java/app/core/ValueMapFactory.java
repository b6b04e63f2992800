/*
 * A LazyProviderMap subclass that passes its LinkedHashMap of providers unchanged to the
 * superclass constructor.
 */
package app.core;

import java.util.LinkedHashMap;

public final class ValueMapFactory extends LazyProviderMap {
    public ValueMapFactory(LinkedHashMap providers) {
        super(providers);
    }
}
