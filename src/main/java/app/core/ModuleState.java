/*
 * Empty interface; it contributes a type name and no behaviour.
 */
package app.core;

public interface ModuleState {
}
