package app.core;

import java.util.concurrent.Executor;

public final class TaskQueues {
    /** Runs the task on the queue with the thread named after it while it runs. */
    public static void execute(Executor queue, String name, Thunk task) {
        queue.execute(() -> {
            Thread thread = Thread.currentThread();
            String old = thread.getName();
            thread.setName(name);
            try {
                task.invoke();
            } finally {
                thread.setName(old);
            }
        });
    }
}
