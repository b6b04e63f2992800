/*
 * Method-free type; SessionParams holds one as its state field.
 */
package app.core;

public interface StateHolder {
}
