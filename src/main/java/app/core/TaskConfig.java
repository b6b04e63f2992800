/*
 * Holds the TaskDetails a task is configured with, in one public mutable field.
 */
package app.core;

public class TaskConfig {
    public TaskDetails details;
}
