/*
 * An empty public interface; implementing it obliges a class to nothing.
 */
package app.core;

public interface WebSettingsSource {
}
