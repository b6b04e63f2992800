package app.core;

/** Told when a piece of work has run and whether it must be rescheduled. */
public interface WorkExecutionListener {
    void onExecuted(WorkKey key, boolean needsReschedule);
}
