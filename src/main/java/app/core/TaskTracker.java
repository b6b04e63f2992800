/*
 * An empty interface that declares nothing, so it acts only as a type for trackers.
 */
package app.core;

public interface TaskTracker {
}
