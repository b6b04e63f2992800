/*
 * set, complete, setFuture and cancel all end in finish, which stores the first outcome under the
 * object's monitor, drains the listener list and wakes blocked get calls. Listeners added before
 * completion are queued and run after the lock is released; later ones run at once. get waits on
 * the monitor until value is non-null, then outcome turns it into a result or an exception.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed from outside. value is null while pending, then the result, a CancelledState,
 * or an ExecutionException carrying the failure.
 */
public class SettableWorkFuture implements ListenableFuture<Object> {
    /**
     * Sentinel stored for a null result, so value stays non-null once done; outcome maps it back
     * to null.
     */
    private static final Object NULL = new Object();
    public volatile Object value;
    /**
     * Guarded by this; finish and addListener both check value and touch the list under the same
     * lock, so no listener is lost between the check and the drain.
     */
    private final List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object result) {
        return finish(result == null ? NULL : result);
    }

    public boolean complete(Object result) {
        return set(result);
    }

    /** Takes the other future's outcome once it is done. */
    public boolean setFuture(ListenableFuture other) {
        // A completed future refuses; otherwise the outcome is copied later, on whichever thread
        // runs the other future's listeners.
        if (value != null) return false;
        other.addListener(() -> {
            if (other.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                set(other.get());
            } catch (ExecutionException e) {
                finish(e);
            } catch (InterruptedException | CancellationException e) {
                cancel(false);
            }
        }, MoreExecutors.directExecutor());
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return finish(new CancelledValue());
    }

    private boolean finish(Object outcome) {
        List<Runnable> toRun;
        synchronized (this) {
            // Only the first outcome wins; later set, cancel or failure calls return false.
            if (value != null) return false;
            value = outcome;
            toRun = new ArrayList<>(listeners);
            listeners.clear();
            notifyAll();
        }
        // Runs outside the lock, so a listener that calls back into this future or blocks does not
        // hold the monitor.
        for (Runnable listener : toRun) listener.run();
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (value == null) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) wait();
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Deadline in nanoseconds: a timeout of 2 SECONDS gives now plus 2,000,000,000, and each
        // wakeup recomputes left, which covers spurious wakeups.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) throw new TimeoutException();
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        Object outcome = value;
        if (outcome instanceof CancelledState) throw new CancellationException();
        if (outcome instanceof ExecutionException) throw (ExecutionException) outcome;
        return outcome == NULL ? null : outcome;
    }
}
