/*
 * An empty interface with no methods, used to type task requests passed to handlers and loaders.
 */
package app.core;

public interface TaskRequest {
}
