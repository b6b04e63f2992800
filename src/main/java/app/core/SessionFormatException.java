/*
 * Checked exception that SignalSession.collect throws for a payload length not divisible by eight.
 */
package app.core;

public final class SessionFormatException extends Exception {
    public SessionFormatException(String message) {
        super(message);
    }
}
