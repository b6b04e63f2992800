/*
 * Offers two shared executors: a cached pool of daemon threads for background work, and a direct
 * executor that runs callbacks on the calling thread.
 */
package app.core;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;

/** The ad SDK's shared executors. */
public final class Executors {
    private static final ThreadFactory DAEMONS = runnable -> {
        Thread thread = new Thread(runnable, "ads-background");
        // As daemon threads, the pool's threads never keep the JVM alive at exit.
        thread.setDaemon(true);
        return thread;
    };
    public static final Executor background = java.util.concurrent.Executors.newCachedThreadPool(DAEMONS);
    public static final Executor callbacks = MoreExecutors.directExecutor();

    private Executors() {
    }
}
