package app.core;

/** The future of a submitted Callable. */
public final class SettableResult extends BaseFuture {
}
