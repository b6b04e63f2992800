/*
 * Checks that the ad dependency graphs wire and build their objects: AdsComponent makes listener
 * sets and view controllers from an AppGraph, a ModuleSet, a DocFile and an ActivityHolder, while
 * AdRuntimeComponent and AdServiceGraph each build one root object and read config through
 * AndroidContext. The fixtures are fields made fresh per test instance. ads() fills the module's
 * listener providers, the primary one counting its calls in asked, so tests can show when wiring
 * asks a provider. Identity assertions show which values are memoized and which are rebuilt on
 * every call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProviderGraphsTest {
    final Context context = RuntimeEnvironment.getApplication();
    final Executor executor = Runnable::run;
    final VersionInfoParcel version = new VersionInfoParcel(1, 2);
    final HeaderSupplier headers = new HeaderSupplier();
    final AppConfig config = new AppConfig();
    final AndroidContext androidContext = new AndroidContext(context, new EventLogger(), config);
    /**
     * Marker strings whose positions in the listener sets are checked by equality.
     */
    final Object hubListener = "hub listener";
    final Object entity = "hub entity";
    final StatsSink stats = new StatsSink();
    final EventHub hub = new EventHub(List.of(hubListener), List.of(entity), new FileLoader(), stats);
    final Object configListener = "config listener";
    final WindowState window = new WindowState();
    final ModuleSet module = new ModuleSet(context, androidContext, hub, new Config(List.of(configListener)), window);
    final DocFile doc = new DocFile(new ResponseConfig(), new RequestConfig(), "label");
    final View view = new View(context);
    final ActivityHolder holder = new ActivityHolder(new ViewConfig(), view, null, null);
    /**
     * How many times the primary listener provider has been asked.
     */
    int asked;

    /**
     * Builds the app-level graph; a null version lets one test check the failure that follows.
     */
    AppGraph graph(VersionInfoParcel versionInfo) {
        return new AppGraph(context, executor, versionInfo, headers, new ConfigKey("key", ""));
    }

    /**
     * Sets every listener provider the component reads before building it, so building finds them
     * all present.
     */
    AdsComponent ads() {
        module.primaryListenerProvider = () -> {
            asked++;
            return "primary";
        };
        module.listenerSetProvider = InstanceFactory.of(List.of("set entry"));
        module.auxiliaryListenerProvider = InstanceFactory.of("auxiliary");
        module.secondaryListenerProvider = InstanceFactory.of("secondary");
        module.supplementalListenerProvider = InstanceFactory.of("supplemental");
        module.additionalListenerProvider = InstanceFactory.of("additional");
        module.entityListenerProvider = InstanceFactory.of(new EntityListener());
        module.userAgentProvider = InstanceFactory.of("agent");
        return new AdsComponent(graph(version), module, doc, holder);
    }

    // The constructor wires providers without asking any, and closes the lifecycle cycle.
    @Test
    public void adsComponentWiresWithoutBuilding() {
        AdsComponent ads = ads();
        assertEquals(0, asked);
        // Setting the lifecycle delegate a second time throws, showing the constructor already set
        // it.
        assertThrows(IllegalStateException.class, () -> LifecycleHolder.setDelegate(ads.lifecycle, NoopProvider.INSTANCE));
    }

    // The 14 calls in order; a new PayloadListener each call, the memoized values reused.
    @Test
    public void listenerSetListsTheModuleHubAndGraphListenersInOrder() {
        AdsComponent ads = ads();
        ListenerSet set = ads.listenerSet();
        assertEquals(13, set.size());
        assertEquals(List.of("primary", "set entry", "auxiliary", "secondary"), set.subList(0, 4));
        // Entry 4 pairs the config's listener with the PRIMARY marker.
        assertPair(set.get(4), configListener, Markers.PRIMARY);
        assertEquals(hubListener, set.get(5));
        assertEquals(List.of("supplemental", "additional"), set.subList(6, 8));
        // Entries 8 to 10 are values the graph builds, paired with their markers; entry 10 is a
        // PayloadListener made from the version, the request config and the logger.
        assertTrue(((Pair) set.get(8)).value instanceof EventDispatcher);
        assertTrue(((Pair) set.get(9)).value instanceof SinkListener);
        assertSame(Markers.ALTERNATE, ((Pair) set.get(9)).tag);
        PayloadListener payload = (PayloadListener) ((Pair) set.get(10)).value;
        assertSame(Markers.AUXILIARY, ((Pair) set.get(10)).tag);
        assertSame(version, payload.versionInfo);
        assertSame(doc.requestConfig, payload.requestConfig);
        assertSame(androidContext.logger, payload.logger);
        // callbackProvider: the context and request config behind the combined factory
        assertEquals(List.of(List.of(context, doc.requestConfig)), set.get(11));
        assertTrue(((Pair) set.get(12)).value instanceof SessionListener);

        // A second call rebuilds the PayloadListener but returns the same SessionListener and
        // EventDispatcher, so those two are memoized.
        ListenerSet again = ads.listenerSet();
        assertNotSame(payload, ((Pair) again.get(10)).value);
        assertSame(((Pair) set.get(12)).value, ((Pair) again.get(12)).value);
        assertSame(((Pair) set.get(8)).value, ((Pair) again.get(8)).value);
    }

    @Test
    public void listenerSetNeedsTheVersionInfo() {
        module.userAgentProvider = InstanceFactory.of("agent");
        AdsComponent ads = new AdsComponent(graph(null), module, doc, holder);
        // With no version info in the graph, building the listener set throws
        // NullPointerException.
        assertThrows(NullPointerException.class, ads::listenerSet);
    }

    /**
     * Checks a Pair's value and tag by identity.
     */
    static void assertPair(Object entry, Object value, Marker tag) {
        assertSame(value, ((Pair) entry).value);
        assertSame(tag, ((Pair) entry).tag);
    }

    // A new controller per call, built from the document, the module and the graph.
    @Test
    public void viewControllerAssemblesANewControllerEachCall() {
        AdsComponent ads = ads();
        ViewController controller = ads.viewController();
        assertSame(view, controller.view);
        assertSame(context, controller.context);
        assertSame(window, controller.windowState);
        assertSame(executor, controller.executor);
        assertSame(doc.responseConfig, controller.params.responseConfig);
        assertEquals("label", controller.params.resultInfo.label);
        assertEquals("agent", controller.params.resultInfo.userAgent);
        assertSame(headers, controller.params.headerSupplier);
        // The controller's listener list has the same count, 13, as listenerSet.
        assertEquals(13, controller.params.listeners.size());
        // Server listeners start with the hub's entity, then the entity listener paired with
        // PRIMARY.
        ImmutableListBuilder serverListeners = controller.params.serverHandler.listeners;
        assertEquals(entity, serverListeners.get(0));
        assertPair(serverListeners.get(1), module.entityListenerProvider.get(), Markers.PRIMARY);
        assertTrue(controller.responseListeners instanceof ResponseListenerSet);
        assertTrue(controller.params.interceptors instanceof InterceptorSet);
        // The lifecycle value is built on demand, through the loader that holds the lifecycle itself.
        assertTrue(controller.lifecycle.get() instanceof List);
        assertNotSame(controller, ads.viewController());
    }

    @Test
    public void viewControllerChecksTheDocumentBeforeAskingAnyProvider() {
        // The DocFile has no response config, and the primary provider is installed after
        // construction so any call to it is counted.
        AdsComponent ads = new AdsComponent(graph(version), module, new DocFile(null, new RequestConfig(), "label"), holder);
        module.primaryListenerProvider = () -> {
            asked++;
            return "primary";
        };
        // viewController throws before asking the primary provider, as asked stays 0.
        assertThrows(NullPointerException.class, ads::viewController);
        assertEquals(0, asked);
    }

    // The sets the graphs list: singles in order, then each collection flattened; no value, no entry.
    @Test
    public void listedSetsKeepOrderAndFlattenCollections() {
        // Two singles around a no-value provider, then two collections; the a inside the first
        // collection is dropped because a is already present, giving a, b, c, d.
        ListProviderPair pair = new ListProviderPair(List.of(InstanceFactory.of("a"), NoopProvider.INSTANCE, InstanceFactory.of("b")),
                List.of(InstanceFactory.of(List.of("c", "a")), InstanceFactory.of(List.of("d"))));
        assertEquals(List.of("a", "b", "c", "d"), new ArrayList<>((Collection) pair.get()));
        // With 3, the factory wraps the same entries in an InterceptorSet that still equals the
        // plain list.
        Object interceptors = new ListedProviderFactory(pair, 3).get();
        assertTrue(interceptors instanceof InterceptorSet);
        assertEquals(List.of("a", "b", "c", "d"), interceptors);
    }

    AdRuntimeComponent runtime() {
        return new AdRuntimeComponent(graph(version), new RendererConfig(), hub, androidContext, new SessionSource(), null, null);
    }

    // The rewarded graph wires, and its root runner is built once from the root factory.
    @Test
    public void runtimeComponentBuildsItsRequestRunnerOnce() {
        AdRuntimeComponent runtime = runtime();
        // The hub also serves as the component's scheduler.
        assertSame(hub, runtime.scheduler);
        RequestRunner runner = runtime.getRequestRunner();
        // The root runner has 11 parts and is built on the first call, then returned as is.
        assertEquals(11, runner.parts.size());
        assertSame(runner, runtime.getRequestRunner());
    }

    // The current client config, checked, and the hub's event records.
    @Test
    public void runtimeComponentReadsTheCurrentConfigAndRecords() {
        AdRuntimeComponent runtime = runtime();
        assertSame(config, runtime.getClientConfig());
        AppConfig next = new AppConfig();
        // A changed clientConfig shows at once, so the value is read on each call rather than
        // captured.
        androidContext.clientConfig = next;
        assertSame(next, runtime.getClientConfig());
        assertSame(stats, runtime.getEventRecords());
        androidContext.clientConfig = null;
        // A null config throws instead of being returned.
        assertThrows(NullPointerException.class, runtime::getClientConfig);
    }

    AdServiceGraph service() {
        return new AdServiceGraph(graph(version), new RegistryHolder(), hub, androidContext, new HostSource(), new FileSource(), new ViewSource());
    }

    // The app-open graph wires, and its runtime component is built once.
    @Test
    public void serviceGraphBuildsItsRuntimeComponentOnce() {
        AdServiceGraph service = service();
        RuntimeComponent component = service.getRuntimeComponent();
        // The runtime component has 11 parts and is built once, then returned as is.
        assertEquals(11, component.parts.size());
        assertSame(component, service.getRuntimeComponent());
    }

    // The current app config, checked, and the hub's statistics sink.
    @Test
    public void serviceGraphReadsTheCurrentConfigAndSink() {
        AdServiceGraph service = service();
        assertSame(config, service.getConfig());
        AppConfig next = new AppConfig();
        androidContext.appConfig = next;
        // The app config is likewise read on each call, and a null one throws.
        assertSame(next, service.getConfig());
        assertSame(stats, service.getStatsSink());
        androidContext.appConfig = null;
        assertThrows(NullPointerException.class, service::getConfig);
    }
}
