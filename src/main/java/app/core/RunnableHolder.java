package app.core;

/** Holds a runnable until it has run once. */
public final class RunnableHolder {
    public Runnable runnable;

    public RunnableHolder(Runnable runnable) {
        this.runnable = runnable;
    }
}
