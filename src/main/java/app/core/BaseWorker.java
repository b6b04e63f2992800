package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/** A unit of background work; its future holds the work's result. */
public interface BaseWorker {
    ListenableFuture startWork();
}
