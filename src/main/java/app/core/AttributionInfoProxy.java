/*
 * Binder-backed AttributionInfo proxy that ProxyBase ties to the IAttributionInfo interface
 * descriptor string.
 */
package app.core;

import android.os.IBinder;

public final class AttributionInfoProxy extends ProxyBase implements AttributionInfo {
    public AttributionInfoProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IAttributionInfo");
    }
}
