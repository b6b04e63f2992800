package app.core;

/** Pair under the name BrowsingSessionComponent uses. */
public final class TaggedEntry extends Pair {
    public TaggedEntry(Object value, EntryTag tag) {
        super(value, tag);
    }
}
