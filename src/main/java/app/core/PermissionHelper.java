/*
 * Thin static wrappers over the runtime permission calls; the outcome of requestPermissions
 * arrives later through the activity's result callback.
 */
package app.core;

import android.app.Activity;
import android.content.Context;

public final class PermissionHelper {
    /** 0 when granted. */
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
