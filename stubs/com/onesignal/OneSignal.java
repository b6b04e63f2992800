// Stand-in for OneSignal's OneSignal entry point: initWithContext keeps the app ID; nothing is sent or received.
package com.onesignal;

import android.content.Context;

import com.onesignal.notifications.INotificationsManager;

public class OneSignal {
    public static Context context;
    public static String appId;
    private static final INotificationsManager notifications = new INotificationsManager();

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context.getApplicationContext();
        OneSignal.appId = appId;
    }

    public static INotificationsManager getNotifications() {
        return notifications;
    }
}
