/*
 * An interface with no methods, so any class can implement it with no code.
 */
package app.core;

public interface ResultHandler {
}
