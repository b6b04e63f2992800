/*
 * Holds a SetSnapshot of listeners in a final field that is set once, at construction.
 */
package app.core;

public final class TimedOutput {
    public final SetSnapshot listeners;

    public TimedOutput(SetSnapshot listeners) {
        this.listeners = listeners;
    }
}
