/*
 * Holds one shared ImmediateExecutor, created when the class first loads.
 */
package app.core;

public final class ExecutorHolder {
    public static final ImmediateExecutor immediate = new ImmediateExecutor();
}
