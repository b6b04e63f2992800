package app.core;

/** The caller's schedule callback, passed along with a transport event. */
public interface CallbackAdapter {
    // null when the event was scheduled, else why it was not.
    void onSchedule(Exception error);
}
