// Stand-in for OneSignal's com.onesignal.notifications.activities.NotificationOpenedActivityBase: the
// trampoline activity for a tapped notification, closed once the tap is handled.
package com.onesignal.notifications.activities;

import android.app.Activity;

public class NotificationOpenedActivityBase extends Activity {
    public static void b(NotificationOpenedActivityBase activity) {
        activity.finish();
    }
}
