/*
 * An empty interface with no methods, used only as a type for task contexts.
 */
package app.core;

public interface TaskContext {
}
