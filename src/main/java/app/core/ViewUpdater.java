/*
 * Declares an empty public interface that requires no methods of its implementers.
 */
package app.core;

public interface ViewUpdater {
}
