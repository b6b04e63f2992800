/*
 * Empty interface; it declares no methods for implementers.
 */
package app.core;

public interface NetworkClient {
}
