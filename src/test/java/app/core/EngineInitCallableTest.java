/*
 * Tests the callable that builds a JavaScript executor. start runs it on a direct executor, then
 * waits on the executor's init future until engine setup finishes, so each test reads the final
 * state. The success case keeps the context and an empty source. A null context is caught and
 * logged under the Ads tag, not thrown.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineInitCallableTest {
    static JsExecutor start(Context context) throws Exception {
        EngineInitCallable init = new EngineInitCallable(context, MoreExecutors.directExecutor(), null, new VersionInfoParcel(1, 2),
                null, null, null, null, null, null);
        JsExecutor executor = (JsExecutor) init.call();
        // The latch counts down when the init future completes either way, and the ten-second
        // bound turns a stuck initialization into an assertion failure instead of a hang.
        CountDownLatch done = new CountDownLatch(1);
        executor.initFuture.addListener(done::countDown, MoreExecutors.directExecutor());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return executor;
    }

    @Test
    public void callReturnsTheExecutorWhoseEngineStartsInTheBackground() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JsExecutor executor = start(context);

        // The init future completes with the same executor object that call returned.
        assertSame(executor, executor.initFuture.get());
        assertSame(context, executor.engine.context);
        assertEquals("", executor.engine.source);
    }

    @Test
    public void engineFailureIsLoggedNotThrown() throws Exception {
        ShadowLog.clear();
        JsExecutor executor = start(null);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("NativeJavascriptExecutor.initializeEngine", logs.get(0).msg);
        assertTrue(logs.get(0).throwable instanceof NullPointerException);
        // After the failure the engine stays null, yet the init future still completed, which is
        // why start returned at all.
        assertEquals(null, executor.engine);
    }
}
