package app.core;

import android.app.Activity;
import android.content.Intent;

import java.lang.ref.WeakReference;

/** Starts an intent for a result under a fixed request code; the activity receives the result. */
public final class IntentLauncher {
    // The launcher made last, for launch(Intent) callers that hold no launcher.
    private static WeakReference<IntentLauncher> latest = new WeakReference<>(null);
    public final Activity activity;
    public final int requestCode;

    public IntentLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
        latest = new WeakReference<>(this);
    }

    public void launchForResult(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }

    /** Starts the intent through the latest launcher; without one, nothing is started. */
    public static void launch(Intent intent) {
        IntentLauncher launcher = latest.get();
        if (launcher != null) launcher.launchForResult(intent);
    }
}
