/*
 * Receives a future's outcome: onResult with its value, or onError with its failure.
 */
package app.core;

public interface FutureListener {
    void onResult(Object result);

    void onError(Throwable th);
}
