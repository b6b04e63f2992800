package app.core;

/** The owner of a task that must still be present when the task runs. */
public interface TaskTarget {
}
