/*
 * Snapshots an array or collection into a fixed-size, read-only list. AbstractList builds
 * iteration and equality from get and size, and its add, set and remove throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable list, made by a ListBuilder (builder, of and withCapacity are one call). */
public class ImmutableListBuilder extends AbstractList<Object> implements GraphProduct {
    private final Object[] items;

    public ImmutableListBuilder(Object[] items) {
        // Cloning detaches the list from later writes to the caller's array.
        this.items = items.clone();
    }

    public ImmutableListBuilder(Collection items) {
        this.items = items.toArray();
    }

    public static ListBuilder builder(int capacity) {
        return new ListBuilder(capacity);
    }

    public static ListBuilder of(int capacity) {
        return builder(capacity);
    }

    public static ListBuilder withCapacity(int capacity) {
        return builder(capacity);
    }

    @Override
    public Object get(int index) {
        return this.items[index];
    }

    @Override
    public int size() {
        return this.items.length;
    }
}
