/*
 * Keeps one instance per process, built lazily from the application context on the first
 * getInstance call; later calls return that same instance and ignore their context argument.
 */
package app.core;

import android.content.Context;

/** The process-wide WorkManager: its store and the trackers of device state. */
public final class WorkManagerCore {
    private static WorkManagerCore instance;
    public final WorkStore workDatabase = new WorkStore();
    public final Trackers trackers;

    private WorkManagerCore(Context context) {
        trackers = new Trackers(context);
    }

    public static synchronized WorkManagerCore getInstance(Context context) {
        if (instance == null) instance = new WorkManagerCore(context.getApplicationContext());
        return instance;
    }
}
