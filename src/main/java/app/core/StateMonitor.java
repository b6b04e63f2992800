/*
 * Empty interface that adds a type and no methods.
 */
package app.core;

public interface StateMonitor {
}
