package app.core;

import android.app.Activity;

import com.onesignal.OneSignal;

/** Push setup for the main screen. */
public final class ActivityPush {
    public static void initOneSignal(Activity activity, String appId) {
        OneSignal.initWithContext(activity, appId);
    }
}
