/*
 * No methods are declared, so any class can implement it freely.
 */
package app.core;

public interface ClockProvider {
}
