/*
 * An interface that declares no methods, serving only as a type for tracking handler factories.
 */
package app.core;

public interface TrackingHandlerFactory {
}
