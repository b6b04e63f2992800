package app.core;

/** A running task that can be interrupted. */
public interface TaskHandle {
    void interrupt();
}
