// Stand-in for Unity Ads' com.unity3d.services.store.core.api.Store: answers store requests by id.
package com.unity3d.services.store.core.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    public static final Map<Integer, String> errors = new ConcurrentHashMap<>();

    /** Records the request's failure under its id. */
    public static void a(Integer requestId, String message) {
        errors.put(requestId, message);
    }
}
