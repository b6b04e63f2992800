/*
 * Thin static wrappers over Guava's Futures: submit a callable to an executor, chain synchronous
 * or asynchronous transforms, and attach a failure logger. Each wrapper delegates directly, so the
 * returned futures keep Guava's cancellation and failure propagation.
 */
package app.core;

import android.util.Log;

import com.google.common.base.Function;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Future helpers of the ad SDK (also reached as FutureUtils, ImmediateFutures and FutureCallbacks). */
public class Futures {
    /**
     * One shared, already-completed future holding null; it can be reused because a completed
     * future never changes.
     */
    public static final ListenableFuture NULL_FUTURE = com.google.common.util.concurrent.Futures.immediateFuture(null);

    protected Futures() {
    }

    public static ListenableFuture runOn(Callable task, Executor executor) {
        return com.google.common.util.concurrent.Futures.submit(task, executor);
    }

    /**
     * The step runs on the executor once the input completes; if the input fails, the step is
     * skipped and the result fails with the same cause.
     */
    public static ListenableFuture chain(ListenableFuture future, Function step, Executor executor) {
        return com.google.common.util.concurrent.Futures.transform(future, step, executor);
    }

    public static ListenableFuture transformAsync(ListenableFuture future, AsyncFunction function, Executor executor) {
        return com.google.common.util.concurrent.Futures.transformAsync(future, function, executor);
    }

    /** Logs the future's failure under the given name; a success or a cancel is not logged. */
    public static void logFailure(ListenableFuture future, String name, Executor executor) {
        future.addListener(() -> {
            try {
                // getDone never blocks here, because the listener runs only after completion; a
                // failure surfaces as an ExecutionException wrapping the original error.
                com.google.common.util.concurrent.Futures.getDone(future);
            } catch (ExecutionException e) {
                Log.e("Ads", name, e.getCause());
            } catch (RuntimeException e) {
                // cancelled
            }
        }, executor);
    }
}
