/*
 * An empty interface with no methods, used only as a type for thread handles.
 */
package app.core;

public interface ThreadHandle {
}
