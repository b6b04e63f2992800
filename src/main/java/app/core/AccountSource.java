/*
 * Memberless type; createSession casts the account provider's value to it.
 */
package app.core;

public interface AccountSource {
}
