package app.core;

/** A worker's result: run the work again later. */
public final class RetryResult {
}
