/*
 * Empty interface that declares no methods and adds only a type.
 */
package app.core;

public interface SettingsBinding {
}
