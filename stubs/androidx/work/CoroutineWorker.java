// Stand-in for androidx.work.CoroutineWorker (WorkManager): a worker whose job stops when its result is cancelled.
package androidx.work;

import android.content.Context;

import app.core.SettableWorkFuture;

import java.util.concurrent.Future;

public abstract class CoroutineWorker extends ListenableWorker {
    public final SettableWorkFuture future = new SettableWorkFuture();
    public Future job;

    public CoroutineWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    /** Listener on the result: a cancelled result cancels the running job. */
    public static void a(CoroutineWorker worker) {
        if (worker.future.isCancelled() && worker.job != null) {
            worker.job.cancel(true);
        }
    }
}
