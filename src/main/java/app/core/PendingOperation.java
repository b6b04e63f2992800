package app.core;

/** An operation that has not finished yet. */
public interface PendingOperation {
}
