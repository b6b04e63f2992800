package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Returns a JsExecutor at once; the engine itself starts asynchronously, and its failures are only
 * logged, never thrown from call.
 */
public final class EngineInitCallable implements Callable {
    public final Context context;
    public final Executor executor;
    public final BridgeSource bridgeSource;
    public final VersionInfoParcel versionInfo;
    public final zza adsInternal;
    public final CookieStore cookieStore;
    public final WebSettingsSource webSettings;
    public final LinkSource linkSource;
    public final DeviceSource deviceSource;
    public final ConsentSource consentSource;

    public EngineInitCallable(Context context, Executor executor, BridgeSource bridgeSource, VersionInfoParcel versionInfo, zza adsInternal, CookieStore cookieStore, WebSettingsSource webSettings, LinkSource linkSource, DeviceSource deviceSource, ConsentSource consentSource) {
        this.context = context;
        this.executor = executor;
        this.bridgeSource = bridgeSource;
        this.versionInfo = versionInfo;
        this.adsInternal = adsInternal;
        this.cookieStore = cookieStore;
        this.webSettings = webSettings;
        this.linkSource = linkSource;
        this.deviceSource = deviceSource;
        this.consentSource = consentSource;
    }

    @Override
    public final Object call() {
        JsExecutor engine = new JsExecutor(this);
        // initFuture is assigned under the executor's own lock, so code synchronizing on it sees
        // the future once set.
        synchronized (engine) {
            ConfigKey key = ConfigKeys.jsEngineSource;
            // The engine source is read from config each time call runs, not when this callable is
            // built.
            String engineSource = (String) zzba.zzc().a(key);
            BridgeSource bridgeSource = engine.bridgeSource;
            zza adsInternal = engine.adsInternal;
            DeviceSource deviceSource = engine.deviceSource;
            Context context = engine.context;
            ConsentSource consentSource = engine.consentSource;
            VersionInfoParcel versionInfo = engine.versionInfo;
            LinkSource linkSource = engine.linkSource;
            JsEngine jsEngine = new JsEngine(context, bridgeSource, versionInfo, adsInternal, deviceSource, consentSource, linkSource, engineSource);
            // The JsEngine is built on the background executor, then InitStep runs on the executor
            // given here.
            engine.initFuture = Futures.chain(Futures.runOn(jsEngine, Executors.background), new InitStep(engine, 1), engine.executor);
            FutureCallbacks.logFailure(engine.initFuture, "NativeJavascriptExecutor.initializeEngine", Executors.callbacks);
        }
        return engine;
    }
}
