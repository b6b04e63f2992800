package app.core;

/** Process-wide ad state: whether ad view updates are enabled. */
public final class GlobalState {
    public volatile boolean enabled;
}
