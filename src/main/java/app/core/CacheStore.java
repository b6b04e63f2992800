/*
 * Declares no methods; any class may implement it just by naming it.
 */
package app.core;

public interface CacheStore {
}
