package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads what a task's payload describes. */
public interface TaskLoader {
    ListenableFuture load(TaskRequest request, Object payload);
}
