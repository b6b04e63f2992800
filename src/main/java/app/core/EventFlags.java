package app.core;

import java.util.BitSet;

/** A set of event types, filled while events are delivered; build() takes a copy. */
public final class EventFlags {
    public final BitSet types = new BitSet();

    public void add(int type) {
        this.types.set(type);
    }

    public EventFlags build() {
        EventFlags copy = new EventFlags();
        copy.types.or(this.types);
        return copy;
    }
}
