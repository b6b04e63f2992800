/*
 * Accepts a job only when it has details with a non-null payload, and launches it asynchronously.
 * The launch chains a LaunchFunction, built from this launcher, the request and the job, onto an
 * already completed null future on the given executor. The collaborators are kept in final fields
 * for that function to use.
 */
package app.core;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class TaskLauncher implements TaskHandler {
    public final Context appContext;
    public final TaskContext context;
    public final Executor executor;
    public final TaskLoader loader;
    public final TaskTracker tracker;
    public final TaskReporter reporter;
    public final TaskScheduler scheduler;

    public TaskLauncher(TaskContext taskContext, Context context, Executor executor, TaskLoader loader, TaskTracker tracker, TaskReporter reporter, TaskScheduler scheduler) {
        this.appContext = context;
        this.context = taskContext;
        this.executor = executor;
        this.loader = loader;
        this.tracker = tracker;
        this.reporter = reporter;
        this.scheduler = scheduler;
    }

    @Override
    public boolean canHandle(TaskRequest request, TaskConfig job) {
        TaskDetails details = job.details;
        // A job with no details, or with details but a null payload, is rejected.
        return details != null && details.payload != null;
    }

    @Override
    public ListenableFuture launch(TaskRequest request, TaskConfig job) {
        // The chain starts from a future that already holds null, so the future returned is the
        // one the launch function produces, and the function is handed the executor.
        return FutureUtils.transformAsync(ImmediateFutures.NULL_FUTURE, new LaunchFunction(this, request, job, 4), executor);
    }
}
