/*
 * Tests the event dispatcher: registered listeners receive queued events, in registration order,
 * when flush runs on the owning thread. The first test walks through registering, re-entrant
 * flushing, unregistering, release and a flush from a foreign thread. The second supplies a
 * handler factory and an iteration-finished callback to see which event types each listener got,
 * reported later through the main looper.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {
    /**
     * Shared record of deliveries as "listener:event" strings, compared in order.
     */
    final List<String> seen = new ArrayList<>();

    /**
     * Builds an event that records which listener it reached; listeners here are plain strings.
     */
    ListenerEvent event(String name) {
        return listener -> seen.add(listener + ":" + name);
    }

    @Test
    public void listenerSetDeliversQueuedEventsOnceAndChecksItsThread() throws Exception {
        EventDispatcher dispatcher = new EventDispatcher(Thread.currentThread());
        dispatcher.register("a");
        dispatcher.register("b");
        dispatcher.enqueue(1, event("e1"));
        dispatcher.flush();
        // The second flush delivers nothing, so the first flush consumed the queued event.
        dispatcher.flush();
        assertEquals(List.of("a:e1", "b:e1"), seen);

        // an event sent while another is delivered waits for it: the outer flush drains both
        seen.clear();
        dispatcher.enqueue(2, listener -> {
            seen.add(listener + ":outer");
            if (listener.equals("a")) {
                dispatcher.enqueue(3, event("inner"));
                dispatcher.flush();
            }
        });
        dispatcher.flush();
        // b gets the outer event before anyone sees the inner one, so the nested flush from a's
        // delivery did not deliver early.
        assertEquals(List.of("a:outer", "b:outer", "a:inner", "b:inner"), seen);

        seen.clear();
        dispatcher.unregister("a");
        dispatcher.enqueue(4, event("e4"));
        dispatcher.flush();
        assertEquals(List.of("b:e4"), seen);

        // After release, register and flush do nothing: c never receives e5 and seen keeps only
        // the earlier entry.
        dispatcher.release();
        dispatcher.register("c");
        dispatcher.enqueue(5, event("e5"));
        dispatcher.flush();
        assertEquals(List.of("b:e4"), seen);

        // The array slot carries the exception out of the lambda so the test thread can assert on
        // it.
        Throwable[] fromOther = new Throwable[1];
        Thread other = new Thread(() -> {
            try {
                dispatcher.flush();
            } catch (Throwable e) {
                fromOther[0] = e;
            }
        });
        other.start();
        other.join();
        // Flushing from a thread other than the one given to the constructor fails with
        // IllegalStateException.
        assertTrue(fromOther[0] instanceof IllegalStateException);
    }

    @Test
    public void callbackGetsEachListenersEventTypesAfterTheIteration() {
        List<String> finished = new ArrayList<>();
        // The callback records each listener together with the event types in its flags.
        EventDispatcher dispatcher = new EventDispatcher(new CopyOnWriteArraySet(), Looper.getMainLooper(), Thread.currentThread(),
                (looper, callback) -> new HandlerWrapper(new Handler(looper, callback)),
                (listener, flags) -> finished.add(listener + ":" + flags.types), true);
        dispatcher.register("a");
        dispatcher.enqueue(1, event("e1"));
        dispatcher.enqueue(3, event("e3"));
        dispatcher.flush();
        // Nothing is reported during the flush itself; the report is posted to the main looper.
        assertEquals(List.of(), finished);

        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper idles, one report for listener a lists both event ids, 1 and 3.
        assertEquals(List.of("a:{1, 3}"), finished);
    }
}
