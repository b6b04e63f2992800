package app.core;

/** Told about changes by a ListenerDispatcher. */
public interface ChangeListener {
}
