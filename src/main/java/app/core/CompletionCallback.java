/*
 * Its one method, onComplete, is handed a PendingTask by whoever calls it.
 */
package app.core;

public interface CompletionCallback {
    void onComplete(PendingTask task);
}
