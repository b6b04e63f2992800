/*
 * Binder proxy for a native ad image, created with the remote interface's descriptor string.
 */
package app.core;

import android.os.IBinder;

public final class NativeAdImageProxy extends ProxyBase implements NativeAdImage {
    public NativeAdImageProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdImage");
    }
}
