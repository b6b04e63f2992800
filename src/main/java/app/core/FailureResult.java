package app.core;

/** A worker's result: the work failed for good. */
public final class FailureResult {
}
