/*
 * Handler holding at most one pending task. runPending submits it to the task's own executor, and
 * a rejected submission is reported to the task's owner instead of thrown. onReset interrupts the
 * task, state 1 drops it, and any state change clears inputs.
 */
package app.core;

import java.util.concurrent.RejectedExecutionException;

public final class PendingTaskHandler extends BaseHandler {
    public RunnableTask pendingTask;

    @Override
    public final void onReset() {
        TaskHandle task = this.pendingTask;
        if (task != null) {
            task.interrupt();
        }
    }

    @Override
    public final void onStateChange(int state) {
        this.inputs = null;
        if (state == 1) {
            this.pendingTask = null;
        }
    }

    @Override
    public final void onMessage(int what, Object obj) {
    }

    @Override
    public final void runPending() {
        RunnableTask task = this.pendingTask;
        if (task != null) {
            try {
                task.executor.execute(task);
            } catch (RejectedExecutionException e) {
                task.owner.fail(e);
            }
        }
    }

    public PendingTaskHandler(Dispatcher dispatcher, boolean eager, boolean delayed) {
        super(dispatcher, eager, delayed);
    }
}
