/*
 * Tests the roles the multi-purpose handler takes on Android classes under Robolectric, each set
 * up by its own constructor: a dependents query on the work database, intake of incoming message
 * intents, delivery under a wake lock, emoji text field setup, a media codec adapter and a consent
 * form presenter. A before-each hook clears the shared binding and the static wake lock. A
 * MediaCodec shadow replaces the native dequeue so the adapter's retry can be counted.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Looper;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

/** MultiHandler roles that run on Android's own classes. */
@RunWith(RobolectricTestRunner.class)
public class MultiHandlerPlatformTest {
    /**
     * The Robolectric application, used as the context for intents, services and views.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetShared() {
        // These statics are shared across test methods, so each test clears what an earlier one
        // may have set.
        MultiHandler.sharedBinding = null;
        WakefulIntentLock.wakeLock = null;
    }

    @Test
    public void dependentsQueryReadsRowsAndAlwaysReleases() {
        // Rows pair a dependent with what it depends on: B and C list A, and D lists X.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        WorkDatabase_Impl database = new WorkDatabase_Impl(db);
        db.execSQL("INSERT INTO Dependency VALUES (?, ?)", new Object[] {"B", "A"});
        db.execSQL("INSERT INTO Dependency VALUES (?, ?)", new Object[] {"C", "A"});
        db.execSQL("INSERT INTO Dependency VALUES (?, ?)", new Object[] {"D", "X"});
        MultiHandler handler = new MultiHandler(database);
        // Only rows that name A come back, in insertion order.
        assertEquals(Arrays.asList("B", "C"), handler.getDependents("A"));
        // A null id matches no row and yields an empty list.
        assertTrue(handler.getDependents(null).isEmpty());

        // A cursor that fails while reading: still closed, and the query goes back to the pool.
        SqlQuery[] used = new SqlQuery[1];
        boolean[] closed = new boolean[1];
        // Overrides the query method m to capture the query object and to wrap the cursor so reads
        // fail and close is recorded.
        WorkDatabase_Impl failing = new WorkDatabase_Impl(db) {
            @Override
            public Cursor m(SqlQuery query) {
                used[0] = query;
                return new CursorWrapper(super.m(query)) {
                    @Override
                    public String getString(int column) {
                        throw new IllegalStateException("read failed");
                    }

                    @Override
                    public void close() {
                        closed[0] = true;
                        super.close();
                    }
                };
            }
        };
        assertThrows(IllegalStateException.class, () -> new MultiHandler(failing).getDependents("A"));
        // The read error escapes getDependents, yet the cursor was still closed.
        assertTrue(closed[0]);
        // The next acquire hands back that exact instance, which shows getDependents returned it
        // to the pool despite the failure.
        assertSame(used[0], SqlQuery.acquire(1, "SELECT 1"));
        db.close();
    }

    @Test
    public void intentIntakeMovesPayloadAndPicksThePath() {
        MultiHandler handler = new MultiHandler(app);
        // The base64 extra is decoded into a byte array under rawData, and the original extra is
        // removed.
        Intent background = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.rawData64", "aGk=");
        PendingTask task = handler.handleIntent(background);
        assertArrayEquals(new byte[] {0x68, 0x69}, background.getByteArrayExtra("rawData"));
        assertFalse(background.hasExtra("gcm.rawData64"));
        // Background on a recent platform: straight to the binding; the send's outcome maps to -1.
        assertFalse(task.complete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, task.result);

        // Foreground: the messaging service is started with the intent first.
        shadowOf(app).clearStartedServices();
        Intent foreground = new Intent().addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("k", "v");
        PendingTask started = handler.handleIntent(foreground);
        // The started intent carries the messaging event action, targets this app's package and
        // keeps the original extras.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.google.firebase.MESSAGING_EVENT", service.getAction());
        assertEquals(app.getPackageName(), service.getPackage());
        assertEquals("v", service.getStringExtra("k"));
        // Unlike the background case, the result is already set without idling the looper.
        assertEquals(-1, started.result);

        // A rawData64 value that is not valid base64 makes handleIntent throw.
        assertThrows(IllegalArgumentException.class, () -> handler.handleIntent(new Intent().putExtra("gcm.rawData64", "a")));
    }

    @Test
    public void foregroundDeliveryTakesTheWakeLockOncePerIntent() {
        // The permission is granted before delivery, which takes the wake lock.
        shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        PendingTask first = MultiHandler.deliverIntent(app, intent, true);
        assertEquals(-1, first.result);
        // Delivery marks the intent with a boolean extra recording that it took the wakeful hold.
        assertTrue(intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false));
        PowerManager.WakeLock lock = WakefulIntentLock.wakeLock;
        assertTrue(lock.isHeld());
        // Delivering the already-marked intent again adds no second hold.
        MultiHandler.deliverIntent(app, intent, true);
        // Both sends finish; the one hold the intent took is released, so nothing is left held.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lock.isHeld());
    }

    @Test
    public void emojiFieldsShareOneEditableFactory() {
        EmojiTextField one = new EmojiTextField(app);
        EmojiTextField two = new EmojiTextField(app);
        MultiHandler handler = new MultiHandler(one);
        new MultiHandler(two);
        // Both fields share the single factory instance, set on the TextView's private field.
        assertSame(EmojiEditableFactory.instance, ReflectionHelpers.getField(one, "mEditableFactory"));
        assertSame(EmojiEditableFactory.instance, ReflectionHelpers.getField(two, "mEditableFactory"));
        ArrayList<?> listeners = ReflectionHelpers.getField(one, "mListeners");
        // The handler's second member is added to the field's text-change listener list.
        assertTrue(listeners.contains(handler.second));
    }

    /** Reports "output buffers changed" once before the real answer. */
    @Implements(MediaCodec.class)
    public static class BuffersChangedCodec extends ShadowMediaCodec {
        /**
         * Counts native dequeue calls so the test can see how many the adapter made.
         */
        static int calls;

        @Implementation
        @Override
        protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            // The first call reports changed output buffers and every later call reports
            // try-again-later.
            return calls++ == 0 ? MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED : MediaCodec.INFO_TRY_AGAIN_LATER;
        }
    }

    @Test
    @Config(shadows = BuffersChangedCodec.class)
    public void codecAdapterRegistersDequeuesAndReleases() throws Exception {
        MediaCodec codec = MediaCodec.createByCodecName("test.codec");
        LoudnessHelper helper = new LoudnessHelper(null);
        MultiHandler adapter = new MultiHandler(codec, helper);
        // Constructing the adapter registers its codec with the helper's set.
        assertTrue(helper.codecs.contains(codec));
        // A second adapter for a codec already in the set is refused.
        assertThrows(IllegalStateException.class, () -> new MultiHandler(codec, helper));

        BuffersChangedCodec.calls = 0;
        // The adapter retries past buffers-changed, so one dequeue makes two native calls and
        // returns try-again-later.
        assertEquals(MediaCodec.INFO_TRY_AGAIN_LATER, adapter.dequeueOutputBuffer(new MediaCodec.BufferInfo()));
        assertEquals(2, BuffersChangedCodec.calls);

        adapter.releaseCodec();
        // Releasing removes the codec from the helper's set.
        assertFalse(helper.codecs.contains(codec));
    }

    @Test
    public void consentFormShowsOnceThenReportsAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The third argument is false here and true for the session built further down, which is
        // refused with a different message.
        ConsentFormSession session = new ConsentFormSession(app, new ConsentWebView(activity), false);
        // Single-slot arrays let the lambda record the last error and count the dismissals.
        FormError[] dismissed = {null};
        int[] dismissCount = {0};
        DismissCallback callback = error -> {
            dismissed[0] = error;
            dismissCount[0]++;
        };
        MultiHandler presenter = new MultiHandler(19, activity, callback);
        presenter.showConsentForm(session);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(dialog, session.dialog);
        assertSame(activity, session.activityRef.activity);
        // A successful show reports no error and does not call the dismiss callback.
        assertNull(session.lastError);
        assertEquals(0, dismissCount[0]);
        assertTrue(shadowOf(session.webView).getLastEvaluatedJavascript().contains("\"UMP_messagePresented\""));
        // Idling lets the web view's client record that the form was presented.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.webView.client.presented);

        presenter.showConsentForm(session);
        // A second show is refused: the callback fires once, with the once-only message, and the
        // same error is kept as the session's last error.
        assertEquals(1, dismissCount[0]);
        assertEquals(3, dismissed[0].code);
        assertEquals("ConsentForm#show can only be invoked once.", dismissed[0].message);
        assertSame(dismissed[0], session.lastError);
        // Each attempt, including the refused one, records a show timestamp, giving two.
        assertEquals(2, session.metrics.showTimestamps.get().size());

        ConsentFormSession options = new ConsentFormSession(app, new ConsentWebView(activity), true);
        // The options session is marked as already shown before the show call, and the refusal
        // carries the loading message instead.
        options.shown.set(true);
        presenter.showConsentForm(options);
        assertEquals("Privacy options form is being loading. Please try again later.", dismissed[0].message);
    }
}
