// Stand-in for OpenTelemetry's io.opentelemetry.context.Context: the context current on this thread.
package io.opentelemetry.context;

public interface Context {
    ThreadLocal<Context> CURRENT = new ThreadLocal<>();

    /** Runs the task with the context current, then restores the previous one. */
    static void d(Context context, Runnable task) {
        Context previous = CURRENT.get();
        CURRENT.set(context);
        try {
            task.run();
        } finally {
            CURRENT.set(previous);
        }
    }
}
