/*
 * Adds no fields or methods to SessionSource; it inherits everything.
 */
package app.core;

public class HostSource extends SessionSource {
}
