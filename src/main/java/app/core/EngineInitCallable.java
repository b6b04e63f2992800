/*
 * Builds a native JavaScript executor and starts its engine in the background. The executor gets
 * this callable's collaborators, and a JsEngine is built from them plus an engine source string
 * read from a config flag. The engine runs on the background executor, then an InitStep runs on
 * the supplied executor. The combined future is stored as the executor's initFuture and failures
 * are logged under an initialization label.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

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
        JsExecutor jsExecutor = new JsExecutor(this);
        // Assigning initFuture while holding the executor's monitor means any code that locks the
        // same instance sees the field already set.
        synchronized (jsExecutor) {
            String engineSource = (String) zzba.zzc().a(ConfigKeys.jsEngineSource);
            JsEngine jsEngine = new JsEngine(jsExecutor.context, jsExecutor.bridgeSource, jsExecutor.versionInfo, jsExecutor.adsInternal, jsExecutor.deviceSource, jsExecutor.consentSource, jsExecutor.linkSource, engineSource);
            // Two stages: the engine runs on Executors.background, and when it completes InitStep
            // runs on jsExecutor.executor.
            jsExecutor.initFuture = Futures.chain(Futures.runOn(jsEngine, Executors.background), new InitStep(jsExecutor, 1), jsExecutor.executor);
            FutureCallbacks.logFailure(jsExecutor.initFuture, "NativeJavascriptExecutor.initializeEngine", Executors.callbacks);
        }
        // Returned without waiting; initialization finishes asynchronously through initFuture.
        return jsExecutor;
    }
}
