package app.core;

/** Delivers changes to listeners. */
public interface ListenerDispatcher {
}
