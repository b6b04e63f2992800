/*
 * Each method shuts the executor down in a finally block, so shutdown happens even when the
 * callback throws. Shutdown stops new tasks from being accepted but lets tasks already queued
 * finish.
 */
package app.core;

import java.util.concurrent.ThreadPoolExecutor;

/** Hands the load's outcome to the caller's callback, then shuts the loading executor down. */
public final class LoaderCallback {
    public final CloseHelper callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(CloseHelper callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /**
     * Called on success; onFailed is the failure path, and either one ends the executor.
     */
    public void onLoaded(EmojiMetadataRepo repo) {
        try {
            callback.loaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.fail(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
