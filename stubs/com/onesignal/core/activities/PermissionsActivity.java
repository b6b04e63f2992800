// Stand-in for OneSignal's com.onesignal.core.activities.PermissionsActivity: asks for a permission and
// closes once the answer arrives.
package com.onesignal.core.activities;

import android.app.Activity;

public final class PermissionsActivity extends Activity {
    public int[] grantResults;

    /** The answer to the request: kept, then the activity closes. */
    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        activity.grantResults = grantResults;
        activity.finish();
    }
}
