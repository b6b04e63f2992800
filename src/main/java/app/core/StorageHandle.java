/*
 * Method-free type; SessionInfo keeps one in its storage field.
 */
package app.core;

public interface StorageHandle {
}
