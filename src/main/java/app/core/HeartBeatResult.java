/*
 * Immutable value that pairs a required user agent string with a list of used dates. Equality,
 * hashing and the text form are all derived from both fields.
 */
package app.core;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final ArrayList usedDates;
    public final String userAgent;

    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        // Only userAgent is checked here, so a null usedDates is stored and would make equals and
        // hashCode throw when they dereference it.
        if (userAgent == null) {
            throw new NullPointerException("Null userAgent");
        }
        this.userAgent = userAgent;
        this.usedDates = usedDates;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult other = (HeartBeatResult) obj;
        return this.userAgent.equals(other.userAgent) && this.usedDates.equals(other.usedDates);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed with the multiplier 1000003 and combined by XOR, so instances
        // that are equal by equals get the same hash.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
