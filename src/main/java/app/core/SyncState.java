/*
 * Method-free type; SessionParams keeps one in its sync field.
 */
package app.core;

public interface SyncState {
}
