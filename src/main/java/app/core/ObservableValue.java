package app.core;

/** A value that observers follow. */
public final class ObservableValue {
    public volatile Object value;
}
