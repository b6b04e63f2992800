/*
 * Marker interface with no members for implementors to provide.
 */
package app.core;

public interface LinkSource {
}
