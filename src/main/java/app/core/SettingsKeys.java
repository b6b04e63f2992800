/*
 * Empty interface with no methods or constants declared.
 */
package app.core;

public interface SettingsKeys {
}
