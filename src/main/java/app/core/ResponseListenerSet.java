/*
 * An ImmutableListBuilder built from a collection that is passed to its super constructor
 * unchanged.
 */
package app.core;

import java.util.Collection;

public class ResponseListenerSet extends ImmutableListBuilder {
    public ResponseListenerSet(Collection items) {
        super(items);
    }
}
