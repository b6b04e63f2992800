/*
 * An empty interface that declares no methods, so implementing it adds no obligations.
 */
package app.core;

public interface CookieStore {
}
