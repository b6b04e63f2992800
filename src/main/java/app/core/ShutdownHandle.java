/*
 * Method-free type; SessionCore holds one as its shutdown field.
 */
package app.core;

public interface ShutdownHandle {
}
