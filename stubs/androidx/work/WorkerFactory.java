// Stand-in for androidx.work.WorkerFactory (WorkManager): builds a worker by class name.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /** The class is built through its (Context, WorkerParameters) constructor; null when that fails. */
    public final ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters parameters) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return null;
        }
    }
}
