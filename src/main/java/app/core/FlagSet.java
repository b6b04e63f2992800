/*
 * Holds a bit set of flags; the copy constructor clones another set's bits, so the two sets are
 * independent.
 */
package app.core;

import java.util.BitSet;

public final class FlagSet {
    public final BitSet flags;

    public FlagSet() {
        this.flags = new BitSet();
    }

    public FlagSet(FlagSet other) {
        this.flags = (BitSet) other.flags.clone();
    }
}
