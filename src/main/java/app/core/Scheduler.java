package app.core;

import android.os.Build;

public final class Scheduler {
    public static final Provider SIGNALS_FACTORY = new ProviderFactory();
    public static final Provider instance = SIGNALS_FACTORY;

    /** API 26 and up: background service starts are restricted there. */
    public static boolean isRecentPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
