package app.core;

/** The cancelled marker that SettableWorkFuture stores. */
public final class CancelledValue extends CancelledState {
}
