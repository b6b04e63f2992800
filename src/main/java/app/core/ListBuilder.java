/*
 * Accumulates items in insertion order, keeping duplicates and nulls, then wraps the list in an
 * ImmutableListBuilder.
 */
package app.core;

import java.util.ArrayList;

/** Collects entries in add order and builds an ImmutableListBuilder. */
public class ListBuilder {
    private final ArrayList<Object> items;

    /**
     * capacity only presizes the list; it does not limit how many items fit.
     */
    public ListBuilder(int capacity) {
        this.items = new ArrayList<>(capacity);
    }

    public ListBuilder add(Object item) {
        this.items.add(item);
        return this;
    }

    public ListBuilder addAll(Iterable items) {
        for (Object item : items) {
            this.items.add(item);
        }
        return this;
    }

    public ImmutableListBuilder build() {
        return new ImmutableListBuilder(this.items);
    }
}
