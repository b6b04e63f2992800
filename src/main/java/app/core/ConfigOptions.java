/*
 * A methodless interface, usable as a type but defining no behavior.
 */
package app.core;

public interface ConfigOptions {
}
