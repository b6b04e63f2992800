package app.core;

/** A worker's result future (the same settable future). */
public final class ResultFuture extends SettableWorkFuture {
}
