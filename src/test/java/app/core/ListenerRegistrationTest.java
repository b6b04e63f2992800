/*
 * Tests a registration that drives a file-backed owner. The owner's work is posted to the main
 * looper, so tests call idle to run it. Before subscribing, resume, pause and cancel do nothing.
 * Subscribe joins the request's listener list and loads the file, pause and resume toggle the
 * paused flag and reload, and cancel clears content until the next subscribe. The second test
 * calls the polling continuation directly.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListenerRegistrationTest {
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * The scope launches work by posting to the main handler, so nothing runs until the looper
     * idles.
     */
    final CoroutineScope scope = main::post;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes the text to a temp file and returns an owner that reads it, launching and dispatching
     * through the main handler.
     */
    FileOwner owner(String text) throws IOException {
        File file = File.createTempFile("owned", ".txt");
        file.deleteOnExit();
        Files.writeString(file.toPath(), text);
        return new FileOwner(scope, main::post, file);
    }

    @Test
    public void registrationActsOnItsOwnerOnlyWhileActive() throws IOException {
        FileOwner owner = owner("v1");
        ListenerRegistration registration = new ListenerRegistration(owner);
        registration.resume();
        registration.pause();
        registration.cancel();
        idle();
        assertNull(owner.content);
        // None of the three calls made before subscribing touched the owner.
        assertFalse(owner.paused);

        Request request = new Request();
        registration.subscribe(request);
        // Subscribing adds this registration to the request's listener list and starts a load.
        assertEquals(List.of(registration), request.listeners.registrations);
        idle();
        assertEquals("v1", owner.content);

        // The file changes while subscribed; resume after pause reads v2, so resume reloads rather
        // than reusing the old content.
        Files.writeString(owner.file.toPath(), "v2");
        registration.pause();
        idle();
        assertTrue(owner.paused);
        registration.resume();
        idle();
        assertEquals("v2", owner.content);

        registration.cancel();
        idle();
        // Cancel drops the loaded content.
        assertNull(owner.content);
        owner.content = "kept";
        registration.cancel();
        registration.resume();
        idle();
        // After cancel, a second cancel and a resume leave the manually set content alone.
        assertEquals("kept", owner.content);

        registration.subscribe(request);
        idle();
        assertEquals("v2", owner.content);
        // Subscribing again revives loading, and the registration is added a second time with no
        // deduplication.
        assertEquals(List.of(registration, registration), request.listeners.registrations);
    }

    @Test
    public void pollingContinuationLoadsOnceThenEndsWithUnit() throws IOException {
        List<Object> results = new ArrayList<>();
        FileOwner owner = owner("text");

        // With the owner active, invoke returns the suspended marker, then resumes the
        // continuation with Unit once the load runs.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, new PollingContinuation(owner, null).invoke(scope, (Continuation) results::add));
        idle();
        assertEquals(List.of(Unit.INSTANCE), results);
        assertEquals("text", owner.content);

        owner.paused = true;
        // While the owner is paused, invoke returns Unit at once without suspending.
        assertSame(Unit.INSTANCE, new PollingContinuation(owner, null).invoke(scope, (Continuation) results::add));

        owner.paused = false;
        owner.file.delete();
        results.clear();
        new PollingContinuation(owner, null).invoke(scope, (Continuation) results::add);
        idle();
        // With the file gone, the continuation resumes with a failure that wraps the IOException.
        assertTrue(((ResultKt.Failure) results.get(0)).exception instanceof IOException);
    }
}
