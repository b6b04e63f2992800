package app.core;

/** The process lifecycle events sent when the last activity pauses or stops. */
public enum LifecycleEvent {
    ON_PAUSE,
    ON_STOP
}
