package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/** One wake lock held while wakeful intents are delivered; each marked intent holds it once. */
public final class WakefulIntentLock {
    public static final Object LOCK = new Object();
    public static final String EXTRA = "com.google.firebase.iid.WakeLockHolder.wakefulintent";
    public static final long acquireTimeout = 60000L;
    public static PowerManager.WakeLock wakeLock;

    public static void ensureInitialized(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
            wakeLock.setReferenceCounted(true);
        }
    }

    /** Releases the hold a marked intent took and clears the mark. */
    public static void completeWakefulIntent(Intent intent) {
        synchronized (LOCK) {
            if (wakeLock != null && intent.getBooleanExtra(EXTRA, false)) {
                intent.putExtra(EXTRA, false);
                wakeLock.release();
            }
        }
    }
}
