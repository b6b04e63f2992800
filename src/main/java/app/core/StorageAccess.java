/*
 * Method-free type; Session keeps one in its storage field.
 */
package app.core;

public interface StorageAccess {
}
