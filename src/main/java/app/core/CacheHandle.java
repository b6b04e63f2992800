/*
 * An empty interface: it declares no methods, so it serves as a type only.
 */
package app.core;

public interface CacheHandle {
}
