/*
 * Checked exception that SignalSession throws when it has no state or no request payload.
 */
package app.core;

public final class SessionStateException extends Exception {
    public SessionStateException(String message) {
        super(message);
    }
}
