/*
 * An interface with no methods; RequestBundle holds one as its registry.
 */
package app.core;

public interface RegistryHandle {
}
