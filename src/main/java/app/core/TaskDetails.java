/*
 * Carries a task's payload as an untyped Object in a public, mutable field.
 */
package app.core;

public class TaskDetails {
    public Object payload;
}
