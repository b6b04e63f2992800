/*
 * Guards main-thread-only code by throwing IllegalStateException whenever the current Looper is
 * not the main Looper, including on threads that have no Looper at all.
 */
package app.core;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
