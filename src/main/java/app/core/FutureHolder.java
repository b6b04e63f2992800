package app.core;

/** Holds the future that a submitted task completes. */
public final class FutureHolder {
    public final SettableResult future = new SettableResult();
}
