package app.core;

/** Runs when a registry's pending operation completes; mode 17 clears it from the registry. */
public final class IndexedRunnable implements Runnable {
    public final EventSourceRegistry registry;
    public final int mode;

    public IndexedRunnable(EventSourceRegistry registry, int mode) {
        this.registry = registry;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 17) registry.pending = null;
    }
}
