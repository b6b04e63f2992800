/*
 * Checks how PendingTaskHandler runs its pending RunnableTask: the task runs through its own
 * executor, an executor that rejects it records the failure and clears the task and inputs, and
 * onReset or state 1 keeps the task from running. Each test installs a task with pending and reads
 * log and the handler's fields.
 */
package app.core;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import org.junit.Test;

public class PendingTaskHandlerTest {
    private final List<String> log = new ArrayList<>();
    /**
     * A fresh handler per test instance, so failure and pendingTask start unset.
     */
    private final PendingTaskHandler handler = new PendingTaskHandler(new Dispatcher() { }, true, false);

    /**
     * The task is bound to this handler and logs work when the executor runs it.
     */
    private void pending(Executor executor) {
        handler.pendingTask = new RunnableTask(handler, executor, () -> log.add("work"));
    }

    @Test
    public void runsThePendingTaskOnItsExecutor() {
        pending(task -> {
            log.add("executor");
            task.run();
        });
        handler.runPending();
        assertEquals(List.of("executor", "work"), log);
        assertNull(handler.failure);
    }

    @Test
    public void aRejectingExecutorFailsTheOwner() {
        RejectedExecutionException rejected = new RejectedExecutionException();
        pending(task -> {
            throw rejected;
        });
        handler.runPending();
        // The rejection is kept as the handler's failure, and both the pending task and inputs are
        // cleared.
        assertSame(rejected, handler.failure);
        assertNull(handler.pendingTask);
        assertNull(handler.inputs);
    }

    @Test
    public void stateOneDropsTheTaskAndResetInterruptsIt() {
        pending(Runnable::run);
        // After onReset, runPending runs nothing yet leaves the task in place.
        handler.onReset();
        handler.runPending();
        assertEquals(List.of(), log);
        assertNotNull(handler.pendingTask);

        pending(Runnable::run);
        handler.onStateChange(1);
        handler.runPending();
        assertEquals(List.of(), log);
    }
}
