package app.core;

import java.util.ArrayList;
import java.util.List;

/** A pending operation that runs its listeners once it completes (at once if already complete). */
public final class CallbackOperation implements PendingOperation {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean done;

    public void addListener(IndexedRunnable listener) {
        synchronized (this) {
            if (!done) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public void complete() {
        List<Runnable> toRun;
        synchronized (this) {
            done = true;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) listener.run();
    }
}
