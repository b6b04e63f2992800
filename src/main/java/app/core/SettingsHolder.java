package app.core;

/** A mutable slot for the merged settings handed from the reader to the listener task. */
public final class SettingsHolder {
    public Object value;
}
