/*
 * An interface that declares no methods, so it serves purely as a type for reporters.
 */
package app.core;

public interface TaskReporter {
}
