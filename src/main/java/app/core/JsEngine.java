/*
 * Holds what the JS engine is set up from: a context, bridge, version info, ads internals, device,
 * consent and link sources, and a source string. call() swaps the stored context for its
 * application context and returns this same object, so the setup can run on an executor as a
 * Callable.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Callable;

/** The native JS engine; call() builds it for the application context with its start script. */
public final class JsEngine implements Callable {
    /**
     * Not final, because call() replaces it with the application context.
     */
    public Context context;
    public final BridgeSource bridgeSource;
    public final VersionInfoParcel versionInfo;
    public final zza adsInternal;
    public final DeviceSource deviceSource;
    public final ConsentSource consentSource;
    public final LinkSource linkSource;
    public final String source;

    public JsEngine(Context context, BridgeSource bridgeSource, VersionInfoParcel versionInfo, zza adsInternal, DeviceSource deviceSource, ConsentSource consentSource, LinkSource linkSource, String source) {
        this.context = context;
        this.bridgeSource = bridgeSource;
        this.versionInfo = versionInfo;
        this.adsInternal = adsInternal;
        this.deviceSource = deviceSource;
        this.consentSource = consentSource;
        this.linkSource = linkSource;
        this.source = source;
    }

    @Override
    public Object call() {
        // The engine keeps the long-lived application context rather than whatever component
        // context it was given.
        this.context = this.context.getApplicationContext();
        return this;
    }
}
