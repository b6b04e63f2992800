/*
 * Checked exception with a message and, optionally, an underlying cause.
 */
package app.core;

public final class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(String message, Throwable cause) {
        super(message, cause);
    }
}
