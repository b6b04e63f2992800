/*
 * Empty interface with no declared members to implement.
 */
package app.core;

public interface OpenHandlerFactory {
}
