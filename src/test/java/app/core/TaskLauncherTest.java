/*
 * Checks that TaskLauncher accepts a task only when its config carries details that hold a
 * payload. It also checks that launch hands the loading to the given executor and returns a future
 * that completes with the loader's result once that work has run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskLauncherTest {
    @Test
    public void launcherHandlesTasksWithAPayloadAndLoadsItOnItsExecutor() throws Exception {
        List<Runnable> queued = new ArrayList<>();
        TaskRequest request = new TaskRequest() { };
        // The executor only queues runnables, so the test decides when loading happens. The loader
        // answers "loaded " plus the payload only for this exact request, and "wrong request" for
        // any other.
        TaskLauncher launcher = new TaskLauncher(null, null, queued::add,
                (req, payload) -> Futures.immediateFuture(req == request ? "loaded " + payload : "wrong request"), null, null, null);
        TaskConfig config = new TaskConfig();

        assertFalse(launcher.canHandle(request, config));
        config.details = new TaskDetails();
        assertFalse(launcher.canHandle(request, config));
        config.details.payload = "p";
        assertTrue(launcher.canHandle(request, config));

        var result = launcher.launch(request, config);
        // Nothing has run yet: one runnable sits in the queue, and the future stays pending until
        // the test runs it by hand.
        assertFalse(result.isDone());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertEquals("loaded p", result.get());
    }
}
