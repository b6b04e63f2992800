/*
 * Empty interface declaring no members for implementers.
 */
package app.core;

public interface PrecacheHandlerFactory {
}
