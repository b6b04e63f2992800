package app.core;

/** Listens to the loads of a ListenerSource. */
public interface LoadListener {
}
