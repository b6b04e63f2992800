/*
 * Declares two operations: checking whether a request under a config is accepted, and launching
 * that request as a ListenableFuture.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public interface TaskHandler {
    boolean canHandle(TaskRequest request, TaskConfig config);

    ListenableFuture launch(TaskRequest request, TaskConfig config);
}
