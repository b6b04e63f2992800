// Stand-in for the ad SDK's flag store (zzba): each flag reads its stored value, else its default.
package com.google.android.gms.ads.internal.client;

import app.core.GadsFlag;

import java.util.concurrent.ConcurrentHashMap;

public final class zzba {
    private static final zzba INSTANCE = new zzba();
    private final ConcurrentHashMap values = new ConcurrentHashMap();

    private zzba() {
    }

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(GadsFlag flag) {
        Object value = this.values.get(flag.key);
        return value != null ? value : flag.defaultValue;
    }

    /** Stores a value for a flag, as the SDK does when it receives its configuration. */
    public void set(GadsFlag flag, Object value) {
        this.values.put(flag.key, value);
    }
}
