/*
 * Takes its context, executor and sources from an EngineInitCallable when it is constructed.
 * initFuture and engine are left null by the constructor and are assigned afterwards.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/** The native JS executor: its engine is set once initFuture completes. */
public final class JsExecutor {
    public final Context context;
    public final Executor executor;
    public final BridgeSource bridgeSource;
    public final VersionInfoParcel versionInfo;
    public final zza adsInternal;
    public final LinkSource linkSource;
    public final DeviceSource deviceSource;
    public final ConsentSource consentSource;
    /**
     * Null until assigned; the constructor sets neither this nor engine.
     */
    public ListenableFuture initFuture;
    public JsEngine engine;

    /**
     * Every field except initFuture and engine is copied from init, so this executor shares init's
     * executor, context and sources.
     */
    public JsExecutor(EngineInitCallable init) {
        this.context = init.context;
        this.executor = init.executor;
        this.bridgeSource = init.bridgeSource;
        this.versionInfo = init.versionInfo;
        this.adsInternal = init.adsInternal;
        this.linkSource = init.linkSource;
        this.deviceSource = init.deviceSource;
        this.consentSource = init.consentSource;
    }
}
