package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtil {
    public static PendingTask forResult(int value) {
        PendingTask task = new PendingTask();
        task.setResult(value, null);
        return task;
    }

    /** Runs the callable on the executor; the task completes with its value or exception. */
    public static PendingTask callAsync(Callable callable, Executor executor) {
        PendingTask task = new PendingTask();
        executor.execute(() -> {
            try {
                task.setResult(callable.call(), null);
            } catch (Exception e) {
                task.setResult(null, e);
            }
        });
        return task;
    }
}
