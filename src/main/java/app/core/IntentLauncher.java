package app.core;

import android.app.Activity;
import android.content.Intent;

/** Starts an intent for a result under a fixed request code; the activity receives the result. */
public final class IntentLauncher {
    public final Activity activity;
    public final int requestCode;

    public IntentLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public void a(Intent intent) {
        activity.startActivityForResult(intent, requestCode);
    }
}
