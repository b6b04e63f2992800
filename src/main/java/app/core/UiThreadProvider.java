/*
 * An interface that declares nothing, serving only as a type for UI-thread providers.
 */
package app.core;

public interface UiThreadProvider {
}
