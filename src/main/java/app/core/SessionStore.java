/*
 * Declares no methods; SessionParams holds one as its store.
 */
package app.core;

public interface SessionStore {
}
