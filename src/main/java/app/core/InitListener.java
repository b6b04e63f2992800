/*
 * Marks the splash screen's ads as ready once the ads SDK reports that initialization has
 * finished.
 */
package app.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.webtoapk.template.SplashActivity;

/** The splash's ads-init completion: ads are ready (mode 0). */
public final class InitListener implements OnInitializationCompleteListener {
    public final SplashActivity splash;
    public final int mode;

    public InitListener(SplashActivity splash, int mode) {
        this.splash = splash;
        this.mode = mode;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        // Only this flag changes; the reported status is not examined, so any completion counts as
        // ready.
        splash.adsReady = true;
    }
}
