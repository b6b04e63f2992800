package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

/**
 * Bundles a dispatcher, an executor and a weak reference to a change listener. Because the
 * listener is held only weakly, this holder does not keep it alive once nothing else references
 * it.
 */
public final class WeakListenerHolder {
    public final ListenerDispatcher dispatcher;
    public final Executor executor;
    public final WeakReference listenerRef;

    public WeakListenerHolder(ListenerDispatcher dispatcher, ChangeListener listener, Executor executor) {
        this.dispatcher = dispatcher;
        // A cleared reference makes get() return null, so users of this holder must check before
        // calling the listener.
        this.listenerRef = new WeakReference<>(listener);
        this.executor = executor;
    }
}
