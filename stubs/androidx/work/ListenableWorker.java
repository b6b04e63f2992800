// Stand-in for androidx.work.ListenableWorker (WorkManager): a worker built from its parameters.
package androidx.work;

import android.content.Context;

import app.core.BaseWorker;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker implements BaseWorker {
    private final Context context;
    private final WorkerParameters parameters;

    /**
     * WorkManager's constructor rejects a null context or parameters with
     * IllegalArgumentException; this stub stores them unchecked.
     */
    public ListenableWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public final Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public final UUID getId() {
        return parameters.id;
    }

    public final Data getInputData() {
        return parameters.inputData;
    }

    public final Executor getBackgroundExecutor() {
        return parameters.backgroundExecutor;
    }

    public final WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }

    /** A worker that runs in the foreground overrides this. */
    public ListenableFuture getForegroundInfoAsync() {
        return Futures.immediateFailedFuture(new IllegalStateException(
                "Expedited WorkRequests require a ListenableWorker to provide an implementation for getForegroundInfoAsync()"));
    }
}
