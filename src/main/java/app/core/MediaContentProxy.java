/*
 * Binder proxy for the remote media content interface, tagged with its interface descriptor
 * string.
 */
package app.core;

import android.os.IBinder;

public final class MediaContentProxy extends ProxyBase implements MediaContent {
    public MediaContentProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.formats.client.IMediaContent");
    }
}
