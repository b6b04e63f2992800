/*
 * An immutable list of the given items, also usable as EngineHandle and SessionStore.
 */
package app.core;

import java.util.Collection;

public class InterceptorSet extends ImmutableListBuilder implements EngineHandle, SessionStore {
    public InterceptorSet(Collection items) {
        super(items);
    }
}
