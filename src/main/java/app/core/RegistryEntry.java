/*
 * An interface with no methods; it is the type of Registry's entry field.
 */
package app.core;

public interface RegistryEntry {
}
