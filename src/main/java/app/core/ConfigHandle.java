/*
 * Empty interface with no declared methods to implement.
 */
package app.core;

public interface ConfigHandle {
}
