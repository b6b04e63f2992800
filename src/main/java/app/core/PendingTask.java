/*
 * Holds a result or error that is set once, plus listeners that run on their own executors once it
 * is complete. setResult marks completion and then flushes the listeners. continueWith and
 * continueWithTask each add a listener that completes a new PendingTask. continueWithTask waits
 * for the task its fallback returns and copies that task's result and error.
 */
package app.core;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A result that arrives later; listeners run once it is set. */
public final class PendingTask {
    public final ArrayList<CompletionListener> listeners = new ArrayList<>();
    public boolean complete;
    public Object result;
    public Exception error;

    public void setResult(Object value, Exception failure) {
        synchronized (this) {
            // A second setResult fails this state check, so each task completes only once.
            Checks.checkState(!complete);
            complete = true;
            result = value;
            error = failure;
        }
        flushListeners();
    }

    /** Runs and drops the listeners once the task is complete. */
    public void flushListeners() {
        ArrayList<CompletionListener> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            // Listeners are copied and cleared under the lock, then run outside it, so each
            // listener is dispatched once.
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (CompletionListener listener : ready) {
            listener.executor.execute(() -> listener.callback.onComplete(this));
        }
    }

    public PendingTask continueWith(Executor executor, TaskContinuation continuation) {
        PendingTask next = new PendingTask();
        // The continuation's return value becomes next's result, and next's error is always null.
        listeners.add(new CompletionListener(executor, task -> next.setResult(continuation.then(task), null)));
        // Flushing right away covers a task that is already complete when the listener is added.
        flushListeners();
        return next;
    }

    public PendingTask continueWithTask(Executor executor, IntentFallback fallback) {
        PendingTask next = new PendingTask();
        listeners.add(new CompletionListener(executor, task -> {
            PendingTask then = fallback.then(task);
            // The inner task is then chained immediately, so next completes as soon as the
            // fallback's task does.
            then.listeners.add(new CompletionListener(ExecutorHolder.immediate, done -> next.setResult(done.result, done.error)));
            then.flushListeners();
        }));
        flushListeners();
        return next;
    }
}
