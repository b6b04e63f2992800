/*
 * An empty interface with no methods, used only as a type for version bindings.
 */
package app.core;

public interface VersionBinding {
}
