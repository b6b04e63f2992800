/*
 * Interface with no members that adds only a type.
 */
package app.core;

public interface SinkInfo {
}
