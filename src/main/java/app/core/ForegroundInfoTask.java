package app.core;

import androidx.work.ListenableWorker;

/** Asks a worker for its foreground notification unless the request is already cancelled. */
public final class ForegroundInfoTask {
    public final SettableWorkFuture future;
    public final ListenableWorker worker;

    public ForegroundInfoTask(SettableWorkFuture future, ListenableWorker worker) {
        this.future = future;
        this.worker = worker;
    }
}
