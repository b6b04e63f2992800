/*
 * Immutable holder of a long reading and an int sequence, both public final fields.
 */
package app.core;

public final class ClockSample {
    public final long nanos;
    public final int sequence;

    public ClockSample(long nanos, int sequence) {
        this.nanos = nanos;
        this.sequence = sequence;
    }
}
