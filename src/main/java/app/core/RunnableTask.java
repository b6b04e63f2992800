/*
 * run executes the work once unless interrupt came first. While the work runs, the current thread
 * is kept in runner so that interrupt can interrupt it. Both fields are volatile, so a write on
 * one thread is seen by the other.
 */
package app.core;

import java.util.concurrent.Executor;

/** Work of a BaseHandler, run on its executor. A failure of the work fails the owner. */
public final class RunnableTask implements Runnable, TaskHandle {
    public final BaseHandler owner;
    public final Executor executor;
    public final Runnable work;
    private volatile boolean interrupted;
    private volatile Thread runner;

    public RunnableTask(BaseHandler owner, Executor executor, Runnable work) {
        this.owner = owner;
        this.executor = executor;
        this.work = work;
    }

    @Override
    public void run() {
        // If interrupt comes before run starts, the work is skipped entirely.
        if (interrupted) {
            return;
        }
        runner = Thread.currentThread();
        try {
            work.run();
        } catch (RuntimeException e) {
            owner.fail(e);
        } finally {
            // Cleared so that a later interrupt does not hit this thread after it has moved on to
            // other work.
            runner = null;
        }
    }

    @Override
    public void interrupt() {
        interrupted = true;
        // Read once into a local, because run may set runner to null between the check and the
        // call.
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }
}
