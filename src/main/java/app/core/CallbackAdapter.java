package app.core;

/** The caller's schedule callback, passed along with a transport event. */
public interface CallbackAdapter {
}
