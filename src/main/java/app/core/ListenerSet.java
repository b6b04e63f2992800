/*
 * ImmutableListBuilder subtype over the given items, adding nothing.
 */
package app.core;

import java.util.Collection;

public class ListenerSet extends ImmutableListBuilder {
    public ListenerSet(Collection items) {
        super(items);
    }
}
