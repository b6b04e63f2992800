/*
 * Exercises the merged dispatcher classes by running them directly and checking the effect on real
 * objects. An integer case number, or the argument types, selects a bundled library behaviour.
 * SwitchTask.invoke returns a value or throws, while DispatchRunnable, DispatchTask and
 * TargetRunnable run for their side effects on the objects they are given. The cases cover an
 * HTTP/2 connection, a service registry, WorkManager workers, deferred and lazy providers,
 * transport scheduling, emoji font loading, a lifecycle counter, a preferences queue, thread
 * setup, futures and a messaging token. Direct executors (Runnable::run) keep most work on the
 * test thread, so results are ready when asserted.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Process;
import android.os.StrictMode;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The bundled library cases of the merged dispatchers, through their own calls. */
@RunWith(RobolectricTestRunner.class)
public class DispatcherLibraryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Throws from onStream so the reset path is taken, and keeps the last Settings it was handed
     * so the test can compare them.
     */
    private static final class RecordingListener implements Http2Connection.Listener {
        Settings settings;

        @Override
        public void onStream(Stream stream) throws IOException {
            throw new IOException("listener broke");
        }

        @Override
        public void onSettings(Http2Connection connection, Settings settings) {
            this.settings = settings;
        }
    }

    @Test
    public void http2SettingsRaiseEveryStreamWindowAndAreAcked() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        RecordingListener listener = new RecordingListener();
        Http2Connection connection = new Http2Connection("conn", listener, new Http2Writer(out), Runnable::run);
        // Created before the settings arrive, so its write limit shows the change applied to an
        // existing stream.
        Stream stream = new Stream(3, connection);

        // Case 1 with a ReaderTask applies the new settings to the connection.
        new SwitchTask(1, new ReaderTask(connection), new Settings().set(Settings.INITIAL_WINDOW_SIZE, 131072)).invoke();

        // 65535 + 65537 equals 131072, the new initial window size set above.
        assertEquals(65535 + 65537, stream.writeLimit);
        assertEquals(131072, connection.peerSettings.initialWindowSize());
        assertSame(connection.peerSettings, listener.settings);
        // These are the exact bytes the writer emitted in reply to the settings.
        assertArrayEquals(new byte[]{0, 0, 0, 4, 1, 0, 0, 0, 0}, out.toByteArray());
    }

    @Test
    public void http2ListenerFailureResetsTheStream() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Http2Connection connection = new Http2Connection("conn", new RecordingListener(), new Http2Writer(out), Runnable::run);
        Stream stream = new Stream(5, connection);

        // Case 0 hands the stream to the listener; its IOException must become a reset rather than
        // escape invoke.
        new SwitchTask(0, connection, stream).invoke();

        assertEquals(ErrorCode.PROTOCOL_ERROR, stream.errorCode);
        // The failed stream is also removed from the connection's table.
        assertTrue(connection.streams.isEmpty());
        assertArrayEquals(new byte[]{0, 0, 4, 3, 0, 0, 0, 0, 5, 0, 0, 0, 1}, out.toByteArray());
    }

    public static class PlainService implements Service {
    }

    private static class HiddenService implements Service {
        private HiddenService() {
        }
    }

    @Test
    public void serviceRegistryAdaptsOrInstantiates() {
        // Case 3 with an interface and an implementation class returns an adapter naming the
        // implementation; with a class and null it instantiates the class.
        ServiceAdapter adapter = (ServiceAdapter) new SwitchTask(3, Service.class, PlainService.class).invoke();
        assertSame(PlainService.class, adapter.implementation);
        assertTrue(new SwitchTask(3, PlainService.class, null).invoke() instanceof PlainService);
        // Reflective failures leave invoke as the checked exception they are.
        assertThrows(IllegalAccessException.class, () -> new SwitchTask(3, HiddenService.class, null).invoke());
    }

    /**
     * Completes at once with the input's echo value, so a result of done shows the delegate ran.
     */
    public static class EchoWorker extends ListenableWorker {
        public EchoWorker(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public ListenableFuture startWork() {
            SettableWorkFuture result = new SettableWorkFuture();
            result.set(getInputData().getString("echo"));
            return result;
        }
    }

    private ConstraintTrackingWorker trackingWorker(String delegateClass, boolean requiresNetwork) {
        UUID id = UUID.randomUUID();
        Data input = new Data(Map.of("echo", "done",
                "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", delegateClass));
        // The spec is stored under the worker's id in the shared database so the tracking worker
        // can find out whether the work needs a network.
        WorkManagerCore.getInstance(context).workDatabase.workSpecDao().specs
                .put(id.toString(), new WorkSpec(id.toString(), requiresNetwork));
        return new ConstraintTrackingWorker(context, new WorkerParameters(id, input, Runnable::run, new WorkerFactory()));
    }

    @Test
    public void constraintTrackingWorkerRunsItsDelegateOnlyWhenConstraintsAreMet() throws Exception {
        assertEquals("done", trackingWorker(EchoWorker.class.getName(), true).startWork().get());
        // An unknown delegate class name yields a FailureResult.
        assertTrue(trackingWorker("no.such.Worker", false).startWork().get() instanceof FailureResult);

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, network-requiring work gets a RetryResult instead of running.
        // This shadow change holds for the rest of the test.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertTrue(trackingWorker(EchoWorker.class.getName(), true).startWork().get() instanceof RetryResult);
    }

    @Test
    public void cancelledWorkCancelsWhatItWaitsFor() {
        WorkRunner runner = new WorkRunner();
        SettableWorkFuture inner = new SettableWorkFuture();
        // The outer result is cancelled before case 29 runs, so the runner must pass the
        // cancellation on to inner.
        runner.resultFuture.cancel(true);
        new DispatchRunnable(29, runner, inner).run();
        assertTrue(inner.isCancelled());

        SettableWorkFuture foreground = new SettableWorkFuture();
        ForegroundInfoTask task = new ForegroundInfoTask(new SettableWorkFuture(), new EchoWorker(context,
                new WorkerParameters(UUID.randomUUID(), new Data(Map.of()), Runnable::run, new WorkerFactory())));
        new DispatchRunnable(28, task, foreground).run();
        // A worker without foreground info fails the request instead of leaving it pending.
        ExecutionException failure = assertThrows(ExecutionException.class, foreground::get);
        assertTrue(failure.getCause() instanceof IllegalStateException);
    }

    @Test
    public void deferredProviderIsProvidedOnce() {
        List<ValueProvider> handed = new ArrayList<>();
        DeferredProvider deferred = new DeferredProvider(handed::add);
        // Before anything is provided, get returns null rather than blocking or throwing.
        assertNull(deferred.get());
        ValueProvider real = () -> "real";
        // Case 4 provides real to the deferred provider.
        new DispatchRunnable(4, deferred, real).run();
        assertEquals("real", deferred.get());
        // The waiting handler is given the provider.
        assertEquals(List.of(real), handed);
        IllegalStateException again = assertThrows(IllegalStateException.class,
                () -> new DispatchRunnable(4, deferred, (ValueProvider) () -> "other").run());
        assertEquals("provide() can be called only once.", again.getMessage());
    }

    @Test
    public void lazyCollectionTakesProvidersBeforeAndAfterItIsBuilt() {
        LazyCollection set = new LazyCollection(Collections.emptyList());
        // Case 5 adds a provider before the collection has been read; the first get builds the set
        // from it.
        new DispatchRunnable(5, set, (ValueProvider) () -> "early").run();
        assertEquals(Collections.singleton("early"), set.get());
        new DispatchRunnable(5, set, (ValueProvider) () -> "late").run();
        // A provider added after the build still shows up; contains is used because the order is
        // not checked.
        assertTrue(set.get().contains("late"));
    }

    @Test
    public void transportEventGoesDecoratedToItsBackendOnly() {
        // The decorating backend adds its own sdk entry to each event's metadata.
        Map<String, TransportBackend> backends = Map.of("cct", new DecoratingBackend(Map.of("sdk", "1")));
        EventScheduler scheduler = new EventScheduler(backends, new SerialWorkExecutor(Runnable::run));
        TransportEvent event = new TransportEvent("click", Map.of("k", "v"));

        List<Exception> outcomes = new ArrayList<>();
        new DispatchTask(scheduler, new TransportTarget("missing"), outcomes::add, event).run();
        assertTrue(scheduler.stored.isEmpty());
        // The caller is told that the event was not scheduled.
        assertEquals("Transport backend 'missing' is not registered", outcomes.get(0).getMessage());

        new DispatchTask(scheduler, new TransportTarget("cct"), outcomes::add, event).run();
        assertEquals(Map.of("k", "v", "sdk", "1"), scheduler.stored.get(0).metadata);
        // On success the outcome reported is null.
        assertNull(outcomes.get(1));
    }

    private static ThreadPoolExecutor pool() {
        // At most one thread and no core threads, so no thread stays alive once its work is done.
        return new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    @Test
    public void emojiFontLoadReportsFailuresAndStopsItsExecutor() throws Exception {
        CloseHelper result = new CloseHelper();
        ThreadPoolExecutor executor = pool();
        // Case 2: the Robolectric context offers no emoji font provider, so the load fails,
        // reports it and shuts the executor down.
        new DispatchTask(new EmojiFontConfig(context), result, executor, 2).run();
        assertEquals("EmojiCompat font provider not available on this device.", result.failure.getMessage());
        assertTrue(executor.isShutdown());

        CloseHelper fetched = new CloseHelper();
        ThreadPoolExecutor loaderExecutor = pool();
        // An authority with no matching provider makes the font fetch return a result that is not
        // OK.
        FontRequestLoader loader = new FontRequestLoader(context, new FontProviderHelper("fonts.absent", "emoji"));
        loader.executor = loaderExecutor;
        loader.load(new LoaderCallback(fetched, loaderExecutor));
        // awaitTermination returns true only if the load path shut the executor down within five
        // seconds.
        assertTrue(loaderExecutor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("fetchFonts result is not OK. (1)", fetched.failure.getMessage());
        // The loader drops its callback after reporting the failure.
        assertNull(loader.callback);
    }

    @Test
    public void processPausesThenStopsOnlyWhenNothingIsStarted() {
        LifecycleCounter counter = new LifecycleCounter();
        List<LifecycleEvent> events = new ArrayList<>();
        counter.registry.observers.add(events::add);
        // Both sent flags start false, so each run decides from startedCounter alone.
        counter.pauseSent = false;
        counter.stopSent = false;
        counter.startedCounter = 1;
        // Case 13 with one started component pauses but does not stop.
        new TargetRunnable(counter, 13).run();
        assertEquals(List.of(LifecycleEvent.ON_PAUSE), events);

        counter.startedCounter = 0;
        // With nothing started, the same case pauses again and then stops, marking stopSent.
        new TargetRunnable(counter, 13).run();
        assertEquals(List.of(LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_PAUSE, LifecycleEvent.ON_STOP), events);
        assertTrue(counter.stopSent);
    }

    @Test
    public void prefsQueueIsWrittenWithASeparatorAfterEachEntry() {
        SharedPreferences prefs = context.getSharedPreferences("queue", Context.MODE_PRIVATE);
        // With a direct executor the write is done before add returns, so the read right after
        // sees it.
        PrefsWriter writer = new PrefsWriter(prefs, "topics", ",", Runnable::run);
        writer.add("a");
        writer.add("b");
        // Each entry is followed by the separator, so two entries leave a trailing comma.
        assertEquals("a,b,", prefs.getString("topics", null));
    }

    @Test
    public void threadConfigRunnerAppliesPriorityAndPolicyFirst() throws Exception {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        int[] seen = new int[1];
        StrictMode.ThreadPolicy[] seenPolicy = new StrictMode.ThreadPolicy[1];
        // Case 9 applies priority 10 and the policy on the thread that runs it, then runs the
        // inner runnable. A separate thread keeps these settings off the test thread.
        Thread thread = new Thread(new DispatchRunnable(9, new ThreadConfig(10, policy), (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seenPolicy[0] = StrictMode.getThreadPolicy();
        }));
        thread.start();
        // join makes the values written into the arrays visible here.
        thread.join();
        assertEquals(10, seen[0]);
        // Compared by string, since the policy read back need not be the same object.
        assertEquals(policy.toString(), seenPolicy[0].toString());
    }

    @Test
    public void callablesAndProducersCompleteTheirFutures() throws Exception {
        FutureHolder holder = new FutureHolder();
        // Case 10 calls the callable and completes the holder's future with its value.
        new DispatchRunnable(10, (java.util.concurrent.Callable<Object>) () -> 42, holder).run();
        assertEquals(42, holder.future.get());

        FutureHolder failing = new FutureHolder();
        new DispatchRunnable(10, (java.util.concurrent.Callable<Object>) () -> {
            throw new IOException("offline");
        }, failing).run();
        // A checked exception from the callable fails the future; get wraps it in an
        // ExecutionException.
        assertEquals("offline", assertThrows(ExecutionException.class, failing.future::get).getCause().getMessage());

        // the token task: a token is issued once and handed out again
        ResultSource token = new ResultSource();
        new DispatchRunnable(11, new FirebaseMessaging(), token).run();
        assertNull(token.exception);
        ResultSource again = new ResultSource();
        // A second FirebaseMessaging instance must hand back the same token as the first.
        new DispatchRunnable(11, new FirebaseMessaging(), again).run();
        assertEquals(token.result, again.result);
        // The token is passed as the assertion message, so a failure shows what was received.
        assertTrue(String.valueOf(token.result), ((String) token.result).length() > 0);

        ResultSource source = new ResultSource();
        // Case 12: a throwing producer leaves result null and stores the exception.
        new DispatchRunnable(12, (ResultProducer) () -> {
            throw new IllegalStateException("no token");
        }, source).run();
        assertEquals("no token", source.exception.getMessage());
        assertNull(source.result);
    }
}
