// Stand-in for androidx.work.WorkerParameters (WorkManager): what a worker is built with.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * The fields are public here; WorkManager's class keeps them private behind getters.
 */
public final class WorkerParameters {
    public final UUID id;
    public final Data inputData;
    public final Executor backgroundExecutor;
    public final WorkerFactory workerFactory;

    public WorkerParameters(UUID id, Data inputData, Executor backgroundExecutor, WorkerFactory workerFactory) {
        this.id = id;
        this.inputData = inputData;
        this.backgroundExecutor = backgroundExecutor;
        this.workerFactory = workerFactory;
    }
}
