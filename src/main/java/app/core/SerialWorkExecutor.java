/*
 * execute wraps each task so that finishing it calls scheduleNext, queues the wrapper, and starts
 * the queue only when nothing is active. Each wrapper hands the next queued task to the underlying
 * executor, so at most one task runs at a time, in submission order.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one at a time, in order, on the underlying executor. */
public final class SerialWorkExecutor implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialWorkExecutor(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        execute(task);
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                // Runs in a finally block, so a task that throws still starts the next one.
                scheduleNext();
            }
        });
        // If a task is active, its wrapper polls this one when it finishes, so nothing is started
        // here.
        if (active == null) scheduleNext();
    }

    private synchronized void scheduleNext() {
        // This is null when the queue is empty, which lets the next execute call start the queue
        // again.
        active = tasks.poll();
        if (active != null) executor.execute(active);
    }
}
