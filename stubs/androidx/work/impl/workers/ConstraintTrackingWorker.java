// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (WorkManager): runs the worker named in
// its input only while that work's constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.TargetRunnable;
import app.core.ResultFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final ResultFuture future = new ResultFuture();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ListenableFuture startWork() {
        getBackgroundExecutor().execute(new TargetRunnable(this, 7));
        return future;
    }
}
