/*
 * Declares no methods; it defines a type and nothing more.
 */
package app.core;

public interface ConfigSettings {
}
