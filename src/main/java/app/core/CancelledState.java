package app.core;

/** The value a cancelled future holds. */
public class CancelledState {
}
