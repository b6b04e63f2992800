/*
 * An empty interface: it declares no methods for implementers to provide.
 */
package app.core;

public interface HistoryStore {
}
