/*
 * Declares no methods; it only names a type others can implement.
 */
package app.core;

public interface ClickHandlerFactory {
}
