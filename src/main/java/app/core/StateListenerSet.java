package app.core;

import java.util.Collection;

/**
 * The listed state listeners. AppComponentBuilder reads the same value as its LoaderFactory, so it
 * is one: a loader factory over these listeners.
 */
public class StateListenerSet extends LoaderFactory implements ConfigHandle, HistoryStore {
    public final ImmutableListBuilder listeners;

    public StateListenerSet(Collection items) {
        super(items);
        this.listeners = new ImmutableListBuilder(items);
    }
}
