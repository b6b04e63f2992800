/*
 * An interface that declares no methods, serving only as a type for version store factories.
 */
package app.core;

public interface VersionStoreFactory {
}
