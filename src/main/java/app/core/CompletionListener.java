package app.core;

import java.util.concurrent.Executor;

/** Runs the callback on the executor when a task completes. */
public final class CompletionListener {
    public final Executor executor;
    public final CompletionCallback callback;

    public CompletionListener(Executor executor, CompletionCallback callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
