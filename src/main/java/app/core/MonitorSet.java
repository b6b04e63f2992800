/*
 * Holds one SetSnapshot of monitors, fixed in a final field at construction.
 */
package app.core;

public final class MonitorSet {
    public final SetSnapshot monitors;

    public MonitorSet(SetSnapshot monitors) {
        this.monitors = monitors;
    }
}
