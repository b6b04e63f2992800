/*
 * An interface with no members, so implementing it adds no required methods.
 */
package app.core;

public interface SeekSource {
}
