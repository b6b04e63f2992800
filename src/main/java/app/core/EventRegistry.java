/*
 * Passes each lifecycle event to every observer in list order. Each loop iterates over a snapshot
 * of the copy-on-write list, so an observer added during delivery does not receive the current
 * event.
 */
package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** Hands each lifecycle event to its observers. */
public final class EventRegistry {
    public final List<Consumer<LifecycleEvent>> observers = new CopyOnWriteArrayList<>();

    public void handleLifecycleEvent(LifecycleEvent event) {
        for (Consumer<LifecycleEvent> observer : observers) observer.accept(event);
    }
}
