/*
 * Wraps one ImmutableListBuilder of entries in a final field set at construction.
 */
package app.core;

public final class EntryCollection {
    public final ImmutableListBuilder entries;

    public EntryCollection(ImmutableListBuilder entries) {
        this.entries = entries;
    }
}
