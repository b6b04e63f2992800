/*
 * A single-constant enum; FileOwner.load returns COROUTINE_SUSPENDED when the result will arrive
 * through the continuation.
 */
package app.core;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED
}
