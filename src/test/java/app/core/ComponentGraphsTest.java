/*
 * Builds the app, render, session and browsing-session provider graphs over real parent objects
 * and checks their wiring through getters and provider fields. Module and app providers are
 * replaced by counting lambdas that bump reads on every get. This lets a test show that
 * construction reads nothing, that a scoped value is computed once, and that a null required
 * argument fails before any provider runs. createController, buildSession and createSession are
 * expected to return a new object per call. Each one is built from the document passed in and the
 * shared holder.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.Set;

/** The four provider graphs built over real parents. */
@RunWith(RobolectricTestRunner.class)
public class ComponentGraphsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AppGraph app = new AppGraph(ctx, Runnable::run, new VersionInfoParcel(1, 2), new HeaderSupplier(), new ConfigKey("key", ""));
    private final FileLoader loader = new FileLoader();
    private final EventHub hub = new EventHub(List.of("event"), List.of("listener"), loader, new StatsSink());
    private final ModuleSet module = new ModuleSet(ctx, new AndroidContext(ctx, new EventLogger(), new AppConfig()), hub, new Config(List.of()), new WindowState());
    private final ConfigHolder holder = new ConfigHolder();
    private final ResponseConfig meta = new ResponseConfig();
    private final RequestConfig body = new RequestConfig();
    /**
     * Incremented by every get() on a provider made by counted. JUnit makes a new test instance
     * per method, so it starts at zero in each test.
     */
    private int reads;

    private Provider counted(Object value) {
        return () -> {
            reads++;
            return value;
        };
    }

    private AppComponentBuilder appComponent(ResponseConfig meta, RequestConfig footer) {
        // Set before construction, so the counting providers are in place when the builder wires
        // itself from the module.
        module.engineListenerSet = counted(Set.of("engine listener"));
        module.runtimeListener = counted("runtime listener");
        module.labelProvider = counted("label");
        return new AppComponentBuilder(new Graph(app), module, new DatasetHandle(meta, footer, "title"), holder);
    }

    private SessionComponent session(ResponseConfig docMeta) {
        module.storageProvider = counted(null);
        module.sessionIdProvider = counted("session");
        // This provider is on the app graph rather than the module, so the app-level provider is
        // counted too.
        app.loaderProvider = counted(new LoaderHolder());
        ServiceConfig config = new ServiceConfig();
        // The value 3 comes back unchanged as core.maxRetries in the buildSession test.
        config.maxRetries = 3;
        return new SessionComponent(app, module, new DocFile(docMeta, body, "doc"), holder, config);
    }

    private BrowsingSessionComponent browsingSession(ResponseConfig requestInfo) {
        Registry registry = new Registry();
        // An anonymous entry gives the session test an identity to compare session.registryEntry
        // against.
        registry.entry = new RegistryEntry() {
        };
        app.registryProvider = counted(registry);
        // A null value is enough because construction must not read this provider at all.
        app.workerProvider = counted(null);
        module.tagProvider = counted("tag");
        return new BrowsingSessionComponent(app, module, new DocFile(requestInfo, body, "request"), holder);
    }

    @Test
    public void appComponentWiresWithoutRunningAProvider() {
        appComponent(meta, body);
        // Zero reads shows every counted provider is held unread until a getter or factory needs
        // it.
        assertEquals(0, reads);
    }

    @Test
    public void engineIsTheModulesEngineSetOnce() {
        AppComponentBuilder graph = appComponent(meta, body);
        EngineHandle engine = graph.getEngine();
        assertSame(engine, graph.getEngine());
        // The engine is read as a list and must hold the entry from the module's listener set.
        assertTrue(((List) engine).contains("engine listener"));
        // One read across two getEngine calls: the first computes and keeps the engine, the second
        // returns the kept one.
        assertEquals(1, reads);
    }

    @Test
    public void runtimeIsBuiltOnceWithTheModulesListener() {
        AppComponentBuilder graph = appComponent(meta, body);
        RuntimeHandle runtime = graph.getRuntime();
        assertSame(runtime, graph.getRuntime());
        assertTrue(((List) runtime).contains("runtime listener"));
    }

    @Test
    public void createControllerBuildsANewControllerFromTheModelAndModule() {
        holder.cfgSession = new SessionInfo(body, "doc", null, null, "id");
        AppComponentBuilder graph = appComponent(meta, body);
        AppController controller = graph.createController();
        // createController is unscoped: each call yields a new controller, unlike getEngine.
        assertNotSame(controller, graph.createController());
        RequestBundle bundle = controller.requestBundle;
        assertSame(meta, bundle.meta);
        assertSame(body, controller.footer);
        assertSame(graph.getEngine(), bundle.engine);
        assertSame(loader, bundle.owner);
        assertEquals("title", bundle.parsedEntry.title);
        assertEquals("label", bundle.parsedEntry.label);
        assertSame(ctx, controller.context);
        assertSame(holder.cfgSession, controller.sessionInfo);
        List listeners = bundle.timedOutput.listeners;
        assertEquals("listener", listeners.get(0));
        // Index 0 is the hub's plain listener; index 1 is a Pair whose tag must be the PRIMARY
        // executor constant.
        assertSame(DispatchExecutors.PRIMARY, ((Pair) listeners.get(1)).tag);
        List monitors = controller.monitorSet.monitors;
        // Three monitors. The second must be the very object the graph's stateMonitorProvider
        // hands out, so that provider must return one shared instance for assertSame to pass.
        assertEquals(3, monitors.size());
        assertSame(graph.stateMonitorProvider.get(), ((Pair) monitors.get(1)).value);
        assertSame(DispatchExecutors.SECONDARY, ((Pair) monitors.get(2)).tag);
    }

    @Test
    public void missingMetaOrFooterStopsBeforeAnyProvider() {
        // Both null cases throw out of createController before any counted provider is reached, so
        // reads stays at zero.
        assertThrows(NullPointerException.class, () -> appComponent(null, body).createController());
        assertThrows(NullPointerException.class, () -> appComponent(meta, null).createController());
        assertEquals(0, reads);
    }

    @Test
    public void publicProvidersShareTheGraphsValues() {
        AppComponentBuilder graph = appComponent(meta, body);
        // presenterProvider is scoped: two gets give one list. Its slots 2 and 5 hold the runtime
        // and the result handler from the same graph.
        List presenter = (List) graph.presenterProvider.get();
        assertSame(presenter, graph.presenterProvider.get());
        assertSame(graph.getRuntime(), presenter.get(2));
        assertSame(graph.resultHandlerProvider.get(), presenter.get(5));
    }

    @Test
    public void renderComponentHandsOutWhatItWired() {
        TaskModule tasks = new TaskModule();
        RequestModule requests = new RequestModule();
        // The render graph gets no counting providers, so these checks are about identity and
        // contents only.
        RenderComponent render = new RenderComponent(app, new ContextModule(ctx, null), requests, body, hub, tasks, new ViewModule(), new FormatModule(), new ExtrasModule());
        List adLoader = (List) render.adLoader.get();
        assertSame(adLoader, render.adLoader.get());
        assertEquals(List.of(tasks), adLoader.get(1));
        // Slot 10 of the ad loader is the same scheduled-tasks instance the graph exposes, and
        // slot 6 is expected to be null.
        assertSame(render.scheduledTasks.get(), adLoader.get(10));
        assertNull(adLoader.get(6));
        List gmsgHandlers = (List) adLoader.get(3);
        // Comparing List.copyOf of the key set with an ordered list means the first handler map
        // must iterate in insertion order: setAppMeasurementNPA, setInspectorServerData,
        // SetDeviceTier.
        assertEquals(List.of("setAppMeasurementNPA", "setInspectorServerData", "SetDeviceTier"), List.copyOf(((Map) gmsgHandlers.get(0)).keySet()));
        assertEquals(11, ((Map) gmsgHandlers.get(1)).size());
        // The render manager's first slot and the cookie store provider share one instance, which
        // holds the task module and the context.
        assertSame(render.cookieStore.get(), ((List) render.renderManager.get()).get(0));
        assertEquals(List.of(tasks, ctx), render.cookieStore.get());
        // Set equality leaves the order open but requires exactly these two entries.
        assertEquals(Set.of(SharedProviders.DEFAULT, List.of(requests)), render.requestListeners.get());
    }

    @Test
    public void sessionComponentWiresWithoutRunningAProvider() {
        session(meta);
        assertEquals(0, reads);
    }

    @Test
    public void handlerIsBuiltOnce() {
        module.handlerFactory = counted("handler");
        SessionComponent graph = session(meta);
        Handler handler = graph.getHandler();
        assertSame(handler, graph.getHandler());
        assertTrue(((List) handler).contains("handler"));
        // Only handlerFactory is read; getHandler leaves the session graph's other counting
        // providers untouched.
        assertEquals(1, reads);
    }

    @Test
    public void buildSessionBuildsANewCoreFromTheDocumentAndModule() {
        holder.settings = new SettingsHandle() {
        };
        SessionComponent graph = session(meta);
        SessionCore core = graph.buildSession();
        // buildSession is unscoped, so two calls give two cores.
        assertNotSame(core, graph.buildSession());
        ServiceState state = core.serviceState;
        assertSame(meta, state.docMeta);
        assertSame(body, state.docBody);
        assertSame(loader, state.keyStore);
        assertEquals("session", state.sessionInfo.sessionId);
        assertEquals("listener", state.schema.keys.get(0));
        // Same layout as the controller's listeners: the hub's listener first, then a Pair tagged
        // Markers.DEFAULT.
        assertSame(Markers.DEFAULT, ((Pair) state.schema.keys.get(1)).tag);
        assertSame(holder.settings, core.settings);
        assertSame(ctx, core.context);
        assertEquals(3, core.maxRetries);
        assertSame(meta, core.payloadBuilder.docMeta);
        assertSame(Markers.AUXILIARY, ((Pair) core.services.services.get(2)).tag);
    }

    @Test
    public void missingDocMetaStopsBeforeAnyProvider() {
        // session(null) builds without error. The NullPointerException comes from buildSession,
        // still before any counted provider is read.
        assertThrows(NullPointerException.class, () -> session(null).buildSession());
        assertEquals(0, reads);
    }

    @Test
    public void browsingSessionComponentWiresWithoutRunningAProvider() {
        browsingSession(meta);
        assertEquals(0, reads);
    }

    @Test
    public void sourceIsBuiltOnce() {
        BrowsingSessionComponent graph = browsingSession(meta);
        RuntimeHandle source = graph.getSource();
        // getSource is scoped, so both calls return one object; no read count is asserted here.
        assertSame(source, graph.getSource());
    }

    @Test
    public void createSessionBuildsANewSessionFromTheRequestAndModule() {
        holder.options = new ConfigOptions() {
        };
        BrowsingSessionComponent graph = browsingSession(meta);
        Session session = graph.createSession();
        assertNotSame(session, graph.createSession());
        assertSame(meta, session.params.requestInfo);
        assertSame(body, session.params.requestOptions);
        assertEquals("request", session.params.descriptor.requestName);
        assertEquals("tag", session.params.descriptor.tag);
        assertSame(EntryTags.PRIMARY, ((Pair) session.params.entries.entries.get(0)).tag);
        assertSame(EntryTags.SECONDARY, ((Pair) session.sources.sources.get(2)).tag);
        assertSame(holder.options, session.options);
        assertSame(ctx, session.context);
        // Calling app.registryProvider.get() here bumps reads, which this test does not check.
        assertSame(((Registry) app.registryProvider.get()).entry, session.registryEntry);
    }

    @Test
    public void missingRequestInfoStopsBeforeAnyProvider() {
        assertThrows(NullPointerException.class, () -> browsingSession(null).createSession());
        assertEquals(0, reads);
    }
}
