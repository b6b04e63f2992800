package app.core;

import android.content.Context;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

/** Listens for the payload of one request, with the SDK version and the event logger. */
public final class PayloadListener {
    public final Context context;
    public final VersionInfoParcel versionInfo;
    public final RequestConfig requestConfig;
    public final EventLogger logger;
    public final int mode;

    public PayloadListener(Context context, VersionInfoParcel versionInfo, RequestConfig requestConfig, EventLogger logger, int mode) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.requestConfig = requestConfig;
        this.logger = logger;
        this.mode = mode;
    }
}
