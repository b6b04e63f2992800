/*
 * Method-free type; SessionCore holds one as its settings field.
 */
package app.core;

public interface SettingsHandle {
}
