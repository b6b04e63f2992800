/*
 * Wires a component's provider graph once, in the constructor, from four inputs: an app-wide
 * Graph, a ModuleSet, a DatasetHandle and a ConfigHolder. Some locally built providers are fanned
 * out through factory wrappers into many binding lists, among them the request controller, the
 * network request and the signal chain. Each list pair becomes a ListProviderPair of single
 * entries and entry collections, which in turn backs a public provider field. getEngine and
 * getRuntime read two of those fields, and createController reads the fields and the inputs to
 * assemble an AppController. A factory can only take providers that already exist, so the
 * constructor's statement order is a dependency order.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AppComponentBuilder extends HostComponent {
    /**
     * The four constructor inputs are kept because createController reads model, scope, graph and
     * host directly, beyond the providers built from them.
     */
    public final Graph graph;
    public final ModuleSet scope;
    public final DatasetHandle model;
    public final ConfigHolder host;
    /**
     * All twenty-two provider fields are final and assigned once in the constructor. Several are
     * also copied into local aliases there, such as load, display or reward, so that later
     * factories receive the same provider instance.
     */
    public final MemoizedProvider engineProvider;
    public final MemoizedProvider loaderRecordProvider;
    public final MemoizedProvider loaderTrackProvider;
    public final MemoizedProvider signalProvider;
    public final MemoizedProvider runtimeProvider;
    public final MemoizedProvider keySetProvider;
    public final MemoizedProvider stateMonitorProvider;
    public final MemoizedProvider loadProvider;
    public final MemoizedProvider displayProvider;
    public final MemoizedProvider loaderFactoryProvider;
    public final MemoizedProvider rewardProvider;
    public final MemoizedProvider registryProvider;
    public final MemoizedProvider eventStoreProvider;
    public final MemoizedProvider appEventProvider;
    public final MemoizedProvider metadataProvider;
    public final MemoizedProvider networkEventProvider;
    public final MemoizedProvider eventMonitorProvider;
    public final MemoizedProvider resultHandlerProvider;
    public final MemoizedProvider combinedEventProvider;
    public final MemoizedProvider adapterEventProvider;
    public final MemoizedProvider controllerProvider;
    public final MemoizedProvider presenterProvider;

    /**
     * Moving a block above the providers it takes would break this wiring. For a local it would
     * not compile, and for a field it would pass a value not yet assigned. Many factories take a
     * trailing integer, and different integers give separate providers over one source. For
     * example, the EntryFactory instances over requestController with 8 and with 10 land in
     * different lists.
     */
    public AppComponentBuilder(Graph graph, ModuleSet scope, DatasetHandle model, ConfigHolder host) {
        this.graph = graph;
        this.scope = scope;
        this.model = model;
        this.host = host;
        // Four ModuleScopeKey instances are made over the same model, with indices 0 to 3:
        // metaKey, footerKey, titleKey and variantKey. metaKey is handed to many factories below,
        // so each of them sees this one key object.
        ModuleScopeKey metaKey = new ModuleScopeKey(model, 0);
        MemoizedProvider contextProvider = scope.contextProvider;
        // scopedContext is built once and reused. contextEntry feeds the engine bindings and
        // contextRegistryEntry feeds the registry bindings, both over this same provider.
        MemoizedProvider scopedContext = MemoizedProvider.of(new ScopedProviderFactory(contextProvider, metaKey, 1));
        MemoizedProvider contextEntry = MemoizedProvider.of(new EntryFactory(scopedContext, 21));
        MemoizedProvider signalsProvider = graph.signalsProvider;
        // convertedSignals is consumed twice, by settingsSignals and directly by signalChain, so
        // both see one converted provider.
        MemoizedProvider convertedSignals = MemoizedProvider.of(new ConvertingProviderFactory(signalsProvider, 17));
        MemoizedProvider metaSingleton = MemoizedProvider.of(new SingletonProviderFactory(metaKey, 0));
        ClockSource clockSource = graph.clockSource;
        SettingsBinding settingsBinding = scope.settingsBinding;
        // combinedSettings joins the clock, the meta singleton and the scope settings. It then
        // feeds both contextSettings and settingsSignals, which signalChain takes together.
        MemoizedProvider combinedSettings = MemoizedProvider.of(new CombinedProviderFactory(clockSource, metaSingleton, settingsBinding, 1));
        ContextBinding contextBinding = graph.contextBinding;
        MemoizedProvider contextSettings = MemoizedProvider.of(new ZippedProviderFactory(contextBinding, combinedSettings, 3));
        MemoizedProvider settingsSignals = MemoizedProvider.of(new ZippedProviderFactory(combinedSettings, convertedSignals, 4));
        MemoizedProvider executorProvider = graph.executorProvider;
        MemoizedProvider workerProvider = graph.workerProvider;
        // signalChain has five consumers. The engine, runtime, app-event and adapter bindings each
        // take it through their own ZippedProviderFactory with metaSingleton and a distinct
        // integer (6, 5, 8, 7). The header factory behind controllerProvider takes it directly.
        MemoizedProvider signalChain = MemoizedProvider.of(new ChainedProviderFactory(convertedSignals, contextSettings, executorProvider, settingsSignals, workerProvider, 0));
        MemoizedProvider signalChainEntry = MemoizedProvider.of(new ZippedProviderFactory(signalChain, metaSingleton, 6));
        // hostContext is passed unwrapped to the resolving chain below, to requestController and
        // to both SignalProviderFactory instances of the signal runtime. All of them therefore
        // take the same host-derived factory object.
        ContextFactory hostContext = new ContextFactory(host, 2);
        ResolvingFactory resolvedContext = new ResolvingFactory(hostContext, 14);
        ResolvingFactory resolvedContextEntry = new ResolvingFactory(resolvedContext, 15);
        // Each binding pair holds single entries first and entry collections second.
        List engineEntries = new ArrayList<>(2);
        // Capacities match the final sizes. There are two single entries, contextEntry and
        // resolvedContextEntry. There are three collections: the scope's listener and observer
        // sets plus signalChainEntry. The adds are interleaved, but only the order within each
        // list is kept.
        List engineEntrySets = new ArrayList<>(3);
        engineEntrySets.add(scope.engineListenerSet);
        engineEntrySets.add(scope.engineObserverSet);
        engineEntries.add(contextEntry);
        engineEntrySets.add(signalChainEntry);
        engineEntries.add(resolvedContextEntry);
        ListProviderPair engineBindings = new ListProviderPair(engineEntries, engineEntrySets);
        // engineProvider is read back later, through the local engine, to build engineEvents for
        // the combined event bindings. getEngine and createController also read it.
        this.engineProvider = MemoizedProvider.of(new ListedProviderFactory(engineBindings, 3));
        // loaderRecordProvider must be assigned before the seven ZippedProviderFactory entries
        // below capture it, each with the graph's executor provider and its own integer.
        // createController also reads it, cast to LoaderRecord.
        this.loaderRecordProvider = MemoizedProvider.of(NoopProvider.INSTANCE);
        MemoizedProvider sharedExecutor = graph.executorProvider;
        MemoizedProvider loaderRecordEntry = MemoizedProvider.of(new ZippedProviderFactory(this.loaderRecordProvider, sharedExecutor, 14));
        MemoizedProvider engine = this.engineProvider;
        ModuleScopeKey variantKey = new ModuleScopeKey(model, 3);
        ModuleScopeKey titleKey = new ModuleScopeKey(model, 2);
        ContextBinding versionContext = graph.contextBinding;
        MemoizedProvider contextLookup = MemoizedProvider.of(new ContextLookupFactory(versionContext, 2));
        MemoizedProvider defaults = MemoizedProvider.of(DefaultValueFactory.INSTANCE);
        VersionBinding versionBinding = graph.versionBinding;
        MemoizedProvider featureProvider = graph.featureProvider;
        MemoizedProvider backgroundExecutor = graph.backgroundExecutorProvider;
        // versionAggregate reaches requestController through repository and is also handed
        // directly to the header factory, so both paths share one instance.
        MemoizedProvider versionAggregate = MemoizedProvider.of(new AggregateProviderFactory(versionContext, versionBinding, contextLookup, defaults, featureProvider, backgroundExecutor, 0));
        MemoizedProvider cacheProvider = graph.cacheProvider;
        MemoizedProvider storageProvider = graph.storageProvider;
        MemoizedProvider configurationProvider = scope.configurationProvider;
        MemoizedProvider repository = MemoizedProvider.of(new RepositoryProviderFactory(cacheProvider, storageProvider, metaKey, titleKey, versionAggregate, configurationProvider));
        ContextFactory hostSettings = new ContextFactory(host, 1);
        MemoizedProvider loaderRecordEvent = MemoizedProvider.of(new ZippedProviderFactory(this.loaderRecordProvider, sharedExecutor, 19));
        List adEventEntries = new ArrayList<>(1);
        List adEventEntrySets = new ArrayList<>(1);
        adEventEntrySets.add(scope.adEventListenerSet);
        adEventEntries.add(loaderRecordEvent);
        ListProviderPair adEventBindings = new ListProviderPair(adEventEntries, adEventEntrySets);
        // adEventDispatcher goes to requestController as an argument and into the runtime entries
        // through adEventRuntimeEntry. The request path and the runtime list therefore share this
        // dispatcher.
        MemoizedProvider adEventDispatcher = MemoizedProvider.of(new CombinedProviderFactory(adEventBindings, metaKey, variantKey, 5));
        // loaderTrackProvider depends only on variantKey. It is a field because requestController,
        // the header factory and createController all read it.
        this.loaderTrackProvider = MemoizedProvider.of(new ResolvingFactory(variantKey, 8));
        ContextBinding controllerContext = graph.contextBinding;
        MemoizedProvider loaderTrack = this.loaderTrackProvider;
        MemoizedProvider controllerExecutor = graph.executorProvider;
        MemoizedProvider controllerBackground = graph.backgroundExecutorProvider;
        MemoizedProvider sizeProvider = scope.sizeProvider;
        MemoizedProvider loaderRecord = this.loaderRecordProvider;
        MemoizedProvider trackerProvider = graph.trackerProvider;
        MemoizedProvider orientationProvider = scope.orientationProvider;
        MemoizedProvider controllerConfiguration = scope.configurationProvider;
        AdUnitBinding adUnitBinding = scope.adUnitBinding;
        ListProviderPair interceptorBindings = scope.interceptorBindings;
        // requestController takes sixteen inputs. Seven EntryFactory wrappers over it, with
        // integers 7 to 13, place it into the load, runtime, key-set, display, loader-factory,
        // registry and result bindings.
        MemoizedProvider requestController = MemoizedProvider.of(new RequestControllerFactory(controllerContext, controllerExecutor, controllerBackground, variantKey, metaKey, sizeProvider, repository, hostSettings, hostContext, trackerProvider, orientationProvider, controllerConfiguration, adUnitBinding, adEventDispatcher, loaderTrack, interceptorBindings));
        EntryFactory requestLoadEntry = new EntryFactory(requestController, 8);
        UriBinding uriBinding = graph.uriBinding;
        MemoizedProvider scopedUri = MemoizedProvider.of(new ScopedProviderFactory(metaKey, uriBinding, 0));
        EntryFactory uriEntry = new EntryFactory(scopedUri, 27);
        MemoizedProvider networkProvider = graph.networkProvider;
        MemoizedProvider queryServiceProvider = graph.queryServiceProvider;
        MemoizedProvider monitorProvider = graph.monitorProvider;
        // networkRequest appears in five bindings through EntryFactory wrappers: runtime (20), key
        // set (16), display (19), network event (18) and the extra result entries (14).
        MemoizedProvider networkRequest = MemoizedProvider.of(new NetworkRequestFactory(controllerContext, networkProvider, queryServiceProvider, variantKey, metaKey, monitorProvider, settingsBinding));
        MemoizedProvider networkRuntimeEntry = MemoizedProvider.of(new EntryFactory(networkRequest, 20));
        MemoizedProvider loaderRuntimeEntry = MemoizedProvider.of(new ZippedProviderFactory(loaderRecord, controllerExecutor, 16));
        ConvertingProviderFactory adEventRuntimeEntry = new ConvertingProviderFactory(adEventDispatcher, 26);
        EntryFactory requestRuntimeEntry = new EntryFactory(requestController, 10);
        MemoizedProvider signalRuntimeEntry = MemoizedProvider.of(new ZippedProviderFactory(signalChain, metaSingleton, 5));
        ClockSource signalClock = graph.clockSource;
        // signalProvider is the field, assigned without this. It feeds the six-argument
        // SignalProviderFactory on the next line, where the explicit ObjectKey and ObjectKeyTag
        // casts fix which overload the compiler binds.
        signalProvider = MemoizedProvider.of(new SignalProviderFactory(controllerContext, signalClock, metaKey, hostContext, queryServiceProvider));
        MemoizedProvider signalRuntime = MemoizedProvider.of(new SignalProviderFactory((ObjectKey) controllerContext, (ObjectKey) hostContext, (ObjectKey) metaKey, (ObjectKeyTag) signalClock, signalProvider, 4));
        // signalRuntime is keyed three ways: 6 here for the runtime, 7 for the registry and 8 for
        // app events. One signal runtime thus reaches three binding lists.
        KeyedProviderFactory signalRuntimeKeyed = new KeyedProviderFactory(signalRuntime, 6);
        List runtimeEntries = new ArrayList<>(7);
        List runtimeEntrySets = new ArrayList<>(3);
        // There are seven single entries: two from the scope, then the network, loader, ad-event,
        // request and keyed signal runtime entries. There are three collections. The raw lists
        // accept both MemoizedProvider and bare factory objects, so the compiler checks no element
        // types here.
        runtimeEntries.add(scope.runtimeListener);
        runtimeEntries.add(scope.runtimeObserver);
        runtimeEntrySets.add(scope.runtimeListenerSet);
        runtimeEntrySets.add(scope.runtimeObserverSet);
        runtimeEntries.add(networkRuntimeEntry);
        runtimeEntries.add(loaderRuntimeEntry);
        runtimeEntries.add(adEventRuntimeEntry);
        runtimeEntries.add(requestRuntimeEntry);
        runtimeEntrySets.add(signalRuntimeEntry);
        runtimeEntries.add(signalRuntimeKeyed);
        ListProviderPair runtimeBindings = new ListProviderPair(runtimeEntries, runtimeEntrySets);
        // runtimeProvider must exist before keySetFactory, which takes it as its first input.
        // getRuntime and presenterProvider read it as well.
        this.runtimeProvider = MemoizedProvider.of(new ListedProviderFactory(runtimeBindings, 2));
        ModuleScopeKey footerKey = new ModuleScopeKey(model, 1);
        MemoizedProvider networkKeySetEntry = MemoizedProvider.of(new EntryFactory(networkRequest, 16));
        EntryFactory requestKeySetEntry = new EntryFactory(requestController, 12);
        List keySetEntries = new ArrayList<>(2);
        List keySetEntrySets = new ArrayList<>(1);
        keySetEntrySets.add(scope.keySetListenerSet);
        keySetEntries.add(networkKeySetEntry);
        keySetEntries.add(requestKeySetEntry);
        ListProviderPair keySetBindings = new ListProviderPair(keySetEntries, keySetEntrySets);
        MemoizedProvider keySetListeners = MemoizedProvider.of(new ListedProviderFactory(keySetBindings, 10));
        MemoizedProvider keySetExecutor = graph.backgroundExecutorProvider;
        // The key-set provider combines the runtime with metaKey, the background executor,
        // footerKey and keySetListeners. It then reaches the load collections through lazyKeySet.
        // Through KeyedProviderFactory it reaches network events (3), results (0) and adapters
        // (10). createController passes its KeySet through host.wrap.
        SignalProviderFactory keySetFactory = new SignalProviderFactory(this.runtimeProvider, metaKey, keySetExecutor, footerKey, keySetListeners);
        MemoizedProvider runtime = this.runtimeProvider;
        this.keySetProvider = MemoizedProvider.of(keySetFactory);
        // lazyKeySet goes into the load collections, not the single entries, and takes host as
        // well as the key-set provider.
        LazyProviderFactory lazyKeySet = new LazyProviderFactory(host, this.keySetProvider, 0);
        ContextBinding monitorContext = graph.contextBinding;
        RequestBinding requestBinding = scope.requestBinding;
        ZippedProviderFactory requestContext = new ZippedProviderFactory(monitorContext, requestBinding, 21);
        ContextFactory hostDefaults = new ContextFactory(host, 0);
        MemoizedProvider timeProvider = graph.timeProvider;
        SettingsBinding preferencesBinding = scope.preferencesBinding;
        MemoizedProvider keySet = this.keySetProvider;
        // The casts fix which RepositoryProviderFactory overload is bound. This is a
        // seven-argument form, unlike the six-argument one behind repository. The state monitor is
        // then keyed into the load entries, and createController also reads it directly.
        this.stateMonitorProvider = MemoizedProvider.of(new RepositoryProviderFactory((ObjectKey) requestContext, (ObjectKeyTag) monitorContext, (Object) timeProvider, (ObjectKey) hostDefaults, (ObjectKeyTag) preferencesBinding, (ObjectKeyTag) metaKey, 0));
        KeyedProviderFactory stateMonitorEntry = new KeyedProviderFactory(this.stateMonitorProvider, 12);
        // There are six single entries and three collections, matching the capacities. The
        // resulting loadProvider is reused by eventStoreProvider, the scoped load behind adapter
        // events, the header factory and the presenter.
        List loadEntries = new ArrayList<>(6);
        List loadEntrySets = new ArrayList<>(3);
        loadEntries.add(scope.loadListener);
        loadEntrySets.add(scope.loadListenerSet);
        loadEntrySets.add(scope.loadObserverSet);
        loadEntries.add(scope.loadObserver);
        loadEntries.add(loaderRecordEntry);
        loadEntries.add(requestLoadEntry);
        loadEntries.add(uriEntry);
        loadEntrySets.add(lazyKeySet);
        loadEntries.add(stateMonitorEntry);
        ListProviderPair loadBindings = new ListProviderPair(loadEntries, loadEntrySets);
        loadProvider = MemoizedProvider.of(new ListedProviderFactory(loadBindings, 4));
        MemoizedProvider networkDisplayEntry = MemoizedProvider.of(new EntryFactory(networkRequest, 19));
        MemoizedProvider loaderDisplayEntry = MemoizedProvider.of(new ZippedProviderFactory(loaderRecord, sharedExecutor, 13));
        MemoizedProvider flagsProvider = graph.flagsProvider;
        // requestFlags zips the graph's flags with the request binding. Its entry goes into the
        // display collections, not the single entries.
        MemoizedProvider requestFlags = MemoizedProvider.of(new ZippedProviderFactory(flagsProvider, requestBinding, 11));
        MemoizedProvider flagsDisplayEntry = MemoizedProvider.of(new EntryFactory(requestFlags, 17));
        EntryFactory requestDisplayEntry = new EntryFactory(requestController, 7);
        MemoizedProvider packageProvider = graph.packageProvider;
        MemoizedProvider load = loadProvider;
        // packageTitle binds the package provider to titleKey. It is keyed twice, with 4 for
        // display and 5 for app events.
        MemoizedProvider packageTitle = MemoizedProvider.of(new BoundProviderFactory(packageProvider, titleKey, 9));
        KeyedProviderFactory packageDisplayEntry = new KeyedProviderFactory(packageTitle, 4);
        // There are six single entries and three collections. The scope gives two of each, and
        // flagsDisplayEntry is the only built collection.
        List displayEntries = new ArrayList<>(6);
        List displayEntrySets = new ArrayList<>(3);
        displayEntries.add(scope.displayListener);
        displayEntries.add(scope.displayObserver);
        displayEntrySets.add(scope.displayListenerSet);
        displayEntrySets.add(scope.displayObserverSet);
        displayEntries.add(networkDisplayEntry);
        displayEntries.add(loaderDisplayEntry);
        displayEntrySets.add(flagsDisplayEntry);
        displayEntries.add(requestDisplayEntry);
        displayEntries.add(packageDisplayEntry);
        ListProviderPair displayBindings = new ListProviderPair(displayEntries, displayEntrySets);
        displayProvider = MemoizedProvider.of(new ListedProviderFactory(displayBindings, 0));
        EntryFactory requestFactoryEntry = new EntryFactory(requestController, 13);
        // The loader-factory and reward bindings each hold one built entry plus the matching scope
        // listener set. createController reads loaderFactoryProvider, and rewardProvider goes to
        // both the header and presenter factories.
        List loaderFactoryEntries = new ArrayList<>(1);
        List loaderFactoryEntrySets = new ArrayList<>(1);
        loaderFactoryEntrySets.add(scope.loaderFactoryListenerSet);
        loaderFactoryEntries.add(requestFactoryEntry);
        ListProviderPair loaderFactoryBindings = new ListProviderPair(loaderFactoryEntries, loaderFactoryEntrySets);
        loaderFactoryProvider = MemoizedProvider.of(new ListedProviderFactory(loaderFactoryBindings, 19));
        MemoizedProvider loaderRewardEntry = MemoizedProvider.of(new ZippedProviderFactory(loaderRecord, sharedExecutor, 20));
        List rewardEntries = new ArrayList<>(1);
        List rewardEntrySets = new ArrayList<>(1);
        rewardEntrySets.add(scope.rewardListenerSet);
        rewardEntries.add(loaderRewardEntry);
        ListProviderPair rewardBindings = new ListProviderPair(rewardEntries, rewardEntrySets);
        rewardProvider = MemoizedProvider.of(new ListedProviderFactory(rewardBindings, 20));
        MemoizedProvider contextRegistryEntry = MemoizedProvider.of(new EntryFactory(scopedContext, 22));
        EntryFactory requestRegistryEntry = new EntryFactory(requestController, 11);
        KeyedProviderFactory signalRegistryEntry = new KeyedProviderFactory(signalRuntime, 7);
        MemoizedProvider registryContext = scope.contextProvider;
        MemoizedProvider display = displayProvider;
        // eventRouter is added unwrapped as the last single entry of the registry bindings.
        EventRouterFactory eventRouter = new EventRouterFactory(registryContext, clockSource, metaKey, requestBinding);
        // There are nine single entries and four collections. The scope supplies five entries and
        // all four collections. The other four entries come from the scoped context, the request
        // controller, the signal runtime and the event router.
        List registryEntries = new ArrayList<>(9);
        List registryEntrySets = new ArrayList<>(4);
        registryEntries.add(scope.registryListener);
        registryEntrySets.add(scope.registryListenerSet);
        registryEntries.add(scope.registryObserver);
        registryEntries.add(scope.registryTracker);
        registryEntrySets.add(scope.registryObserverSet);
        registryEntrySets.add(scope.registryTrackerSet);
        registryEntrySets.add(scope.registryReporterSet);
        registryEntries.add(scope.registryReporter);
        registryEntries.add(scope.registryLogger);
        registryEntries.add(contextRegistryEntry);
        registryEntries.add(requestRegistryEntry);
        registryEntries.add(signalRegistryEntry);
        registryEntries.add(eventRouter);
        ListProviderPair registryBindings = new ListProviderPair(registryEntries, registryEntrySets);
        registryProvider = MemoizedProvider.of(new ListedProviderFactory(registryBindings, 5));
        // eventStoreProvider converts loadProvider, so the event store depends on the full load
        // bindings. It is the first app-event entry and is also read by createController.
        eventStoreProvider = MemoizedProvider.of(new ConvertingProviderFactory(load, 25));
        EntryFactory eventStoreEntry = new EntryFactory(eventStoreProvider, 15);
        MemoizedProvider loaderAppEventEntry = MemoizedProvider.of(new ZippedProviderFactory(loaderRecord, sharedExecutor, 18));
        MemoizedProvider reward = rewardProvider;
        MemoizedProvider registry = registryProvider;
        MemoizedProvider signalAppEventEntry = MemoizedProvider.of(new ZippedProviderFactory(signalChain, metaSingleton, 8));
        KeyedProviderFactory signalRuntimeAppEventEntry = new KeyedProviderFactory(signalRuntime, 8);
        KeyedProviderFactory packageAppEventEntry = new KeyedProviderFactory(packageTitle, 5);
        MemoizedProvider variantWorker = graph.workerProvider;
        MemoizedProvider variantQueryService = graph.queryServiceProvider;
        MemoizedProvider variantBackground = graph.backgroundExecutorProvider;
        // variantSignal is built over variantKey and metaKey with the worker, query-service and
        // background providers. It is keyed with 11 into app events and also given to the header
        // factory.
        MemoizedProvider variantSignal = MemoizedProvider.of(new SignalProviderFactory(variantKey, metaKey, variantWorker, variantQueryService, variantBackground));
        KeyedProviderFactory variantAppEventEntry = new KeyedProviderFactory(variantSignal, 11);
        // There are five single entries and two collections: the scope's set and the signal chain
        // zipped with metaSingleton.
        List appEventEntries = new ArrayList<>(5);
        List appEventEntrySets = new ArrayList<>(2);
        appEventEntrySets.add(scope.appEventListenerSet);
        appEventEntries.add(eventStoreEntry);
        appEventEntries.add(loaderAppEventEntry);
        appEventEntrySets.add(signalAppEventEntry);
        appEventEntries.add(signalRuntimeAppEventEntry);
        appEventEntries.add(packageAppEventEntry);
        appEventEntries.add(variantAppEventEntry);
        ListProviderPair appEventBindings = new ListProviderPair(appEventEntries, appEventEntrySets);
        appEventProvider = MemoizedProvider.of(new ListedProviderFactory(appEventBindings, 9));
        // Metadata has no single entries, only the scope's listener set. Collections.EMPTY_LIST is
        // a shared immutable list, so nothing can be added to it. The pair is wrapped by
        // SingletonHolderFactory rather than ListedProviderFactory.
        List metadataEntries = Collections.EMPTY_LIST;
        List metadataEntrySets = new ArrayList<>(1);
        metadataEntrySets.add(scope.metadataListenerSet);
        ListProviderPair metadataBindings = new ListProviderPair(metadataEntries, metadataEntrySets);
        metadataProvider = MemoizedProvider.of(new SingletonHolderFactory(metadataBindings));
        MemoizedProvider networkEventEntry = MemoizedProvider.of(new EntryFactory(networkRequest, 18));
        KeyedProviderFactory keySetEventEntry = new KeyedProviderFactory(keySet, 3);
        // One entry comes from networkRequest and one collection from the key-set provider. The
        // result reaches presenterProvider through the local networkEvent.
        List networkEventEntries = new ArrayList<>(1);
        MemoizedProvider metadata = metadataProvider;
        List networkEventEntrySets = new ArrayList<>(1);
        networkEventEntries.add(networkEventEntry);
        networkEventEntrySets.add(keySetEventEntry);
        ListProviderPair networkEventBindings = new ListProviderPair(networkEventEntries, networkEventEntrySets);
        networkEventProvider = MemoizedProvider.of(new ListedProviderFactory(networkEventBindings, 13));
        MemoizedProvider loaderResultEntry = MemoizedProvider.of(new ZippedProviderFactory(loaderRecord, sharedExecutor, 15));
        EntryFactory requestResultEntry = new EntryFactory(requestController, 9);
        KeyedProviderFactory keySetResultEntry = new KeyedProviderFactory(keySet, 0);
        MemoizedProvider monitorConfiguration = scope.configurationProvider;
        MemoizedProvider networkEvent = networkEventProvider;
        // eventMonitorProvider uses contextBinding from the top of the constructor and the scope
        // configuration. It is keyed with 1 into the result entries and with 2 into the combined
        // bindings, and createController adds it to its monitor set.
        eventMonitorProvider = MemoizedProvider.of(new TimedProviderFactory(contextBinding, monitorConfiguration, 10));
        KeyedProviderFactory eventMonitorEntry = new KeyedProviderFactory(eventMonitorProvider, 1);
        List resultEntries = new ArrayList<>(3);
        List resultEntrySets = new ArrayList<>(2);
        resultEntrySets.add(scope.resultListenerSet);
        resultEntries.add(loaderResultEntry);
        resultEntries.add(requestResultEntry);
        resultEntrySets.add(keySetResultEntry);
        resultEntries.add(eventMonitorEntry);
        ListProviderPair resultBindings = new ListProviderPair(resultEntries, resultEntrySets);
        // resultListeners is left unwrapped and handed to CombinedProviderFactory together with
        // the background executor and a second pair. That pair has networkResultEntry as its sole
        // entry and the immutable empty list for collections.
        ListedProviderFactory resultListeners = new ListedProviderFactory(resultBindings, 1);
        MemoizedProvider networkResultEntry = MemoizedProvider.of(new EntryFactory(networkRequest, 14));
        List resultExtraEntries = new ArrayList<>(1);
        List resultExtraEntrySets = Collections.EMPTY_LIST;
        resultExtraEntries.add(networkResultEntry);
        ListProviderPair resultExtraBindings = new ListProviderPair(resultExtraEntries, resultExtraEntrySets);
        MemoizedProvider resultExecutor = graph.backgroundExecutorProvider;
        resultHandlerProvider = MemoizedProvider.of(new CombinedProviderFactory(resultListeners, resultExtraBindings, resultExecutor, 4));
        // engineEvents wraps the engine, and a second KeyedProviderFactory makes it the one
        // collection of the combined bindings. The event monitor is the one single entry.
        // combinedEventProvider zips these with appEventProvider.
        MemoizedProvider engineEvents = MemoizedProvider.of(new KeyedProviderFactory(engine, 15));
        KeyedProviderFactory engineEventEntry = new KeyedProviderFactory(engineEvents, 13);
        KeyedProviderFactory eventMonitorCombinedEntry = new KeyedProviderFactory(eventMonitorProvider, 2);
        List combinedEntries = new ArrayList<>(1);
        List combinedEntrySets = new ArrayList<>(1);
        combinedEntrySets.add(engineEventEntry);
        combinedEntries.add(eventMonitorCombinedEntry);
        ListProviderPair combinedBindings = new ListProviderPair(combinedEntries, combinedEntrySets);
        MemoizedProvider combinedListeners = MemoizedProvider.of(new ListedProviderFactory(combinedBindings, 18));
        combinedEventProvider = MemoizedProvider.of(new ZippedProviderFactory(appEventProvider, combinedListeners, 22));
        // adapterEventProvider's only entry is loadProvider scoped by metaKey, and it has no
        // collections.
        MemoizedProvider scopedLoad = MemoizedProvider.of(new ScopedProviderFactory(load, metaKey, 4));
        KeyedProviderFactory adapterEventEntry = new KeyedProviderFactory(scopedLoad, 9);
        List adapterEventEntries = new ArrayList<>(1);
        List adapterEventEntrySets = Collections.EMPTY_LIST;
        adapterEventEntries.add(adapterEventEntry);
        ListProviderPair adapterEventBindings = new ListProviderPair(adapterEventEntries, adapterEventEntrySets);
        adapterEventProvider = MemoizedProvider.of(new ListedProviderFactory(adapterEventBindings, 22));
        MemoizedProvider signalAdapterEntry = MemoizedProvider.of(new ZippedProviderFactory(signalChain, metaSingleton, 7));
        KeyedProviderFactory keySetAdapterEntry = new KeyedProviderFactory(keySet, 10);
        // Adapter listeners have no single entries and three collections: the scope's set, the
        // signal chain zipped with metaSingleton, and the key set. CombinedProviderFactory then
        // joins them with the scope context and metaKey.
        List adapterEntries = Collections.EMPTY_LIST;
        List adapterEntrySets = new ArrayList<>(3);
        adapterEntrySets.add(scope.adapterListenerSet);
        adapterEntrySets.add(signalAdapterEntry);
        adapterEntrySets.add(keySetAdapterEntry);
        ListProviderPair adapterBindings = new ListProviderPair(adapterEntries, adapterEntrySets);
        MemoizedProvider adapterListeners = MemoizedProvider.of(new CombinedProviderFactory(registryContext, adapterBindings, metaKey, 6));
        // contextClock is used twice. It is zipped with the scope context into contextClockEntry,
        // and it is also passed on its own to the header factory next to that entry.
        MemoizedProvider contextClock = MemoizedProvider.of(new CombinedProviderFactory(registryContext, clockSource, metaKey, 3));
        MemoizedProvider contextClockEntry = MemoizedProvider.of(new ZippedProviderFactory(registryContext, contextClock, 12));
        // lazyExecutor pairs host with the shared executor and is the sole single entry of the
        // paid-event bindings.
        LazyProviderFactory lazyExecutor = new LazyProviderFactory(host, sharedExecutor, 1);
        List paidEventEntries = new ArrayList<>(1);
        List paidEventEntrySets = new ArrayList<>(1);
        paidEventEntrySets.add(scope.paidEventListenerSet);
        paidEventEntries.add(lazyExecutor);
        ListProviderPair paidEventBindings = new ListProviderPair(paidEventEntries, paidEventEntrySets);
        MemoizedProvider paidEventListeners = MemoizedProvider.of(new ListedProviderFactory(paidEventBindings, 12));
        MemoizedProvider viewUpdaterProvider = scope.viewUpdaterProvider;
        MemoizedProvider visibilityProvider = scope.visibilityProvider;
        MemoizedProvider headerExecutor = graph.executorProvider;
        MemoizedProvider headerTracker = graph.trackerProvider;
        MemoizedProvider headerMonitor = graph.monitorProvider;
        MemoizedProvider headerCache = graph.cacheProvider;
        MemoizedProvider headerQueryService = graph.queryServiceProvider;
        MemoizedProvider deviceInfoProvider = graph.deviceInfoProvider;
        MemoizedProvider appEvent = appEventProvider;
        // HeaderProviderFactory takes twenty-one positional inputs, and every one is a
        // MemoizedProvider. Swapping two of them would still compile but wire the wrong provider
        // into the header.
        controllerProvider = MemoizedProvider.of(new HeaderProviderFactory(display, load, viewUpdaterProvider, appEvent, visibilityProvider, headerExecutor, adapterListeners, signalChain, contextClockEntry, contextClock, headerTracker, paidEventListeners, headerMonitor, headerCache, headerQueryService, reward,
                versionAggregate, defaults, deviceInfoProvider, variantSignal, loaderTrack));
        // PresenterProviderFactory takes eleven MemoizedProvider inputs plus a trailing 4. As with
        // the header factory, argument position is the only thing that tells them apart.
        presenterProvider = MemoizedProvider.of(new PresenterProviderFactory(display, reward, runtime, load, registry, resultHandlerProvider, visibilityProvider, metadata, appEvent, adapterEventProvider, networkEvent, 4));
    }

    public final EngineHandle getEngine() {
        // The cast throws ClassCastException if the engine bindings yield anything other than an
        // EngineHandle.
        return (EngineHandle) engineProvider.get();
    }

    public final RuntimeHandle getRuntime() {
        return (RuntimeHandle) runtimeProvider.get();
    }

    /**
     * Each call builds a new ParsedEntry, listener and monitor snapshots, RequestBundle and
     * AppController, calling get() on each provider it needs. meta and footer pass through
     * Checks.require before any provider is read.
     */
    public final AppController createController() {
        DatasetHandle model = this.model;
        ModelMeta meta = (ModelMeta) model.meta;
        Checks.require(meta);
        FooterInfo footer = (FooterInfo) model.footer;
        Checks.require(footer);
        EngineHandle engine = (EngineHandle) this.engineProvider.get();
        RegistryHandle registry = (RegistryHandle) registryProvider.get();
        ModuleSet scope = this.scope;
        OwnerInfo owner = scope.eventHub.owner;
        String title = (String) model.title;
        LoaderSnapshot loaderSnapshot = (LoaderSnapshot) scope.loaderSnapshotProvider.get();
        ModelVariant variant = model.variant();
        String label = (String) scope.labelProvider.get();
        // ParsedEntry joins the footer, title, loader snapshot, variant and label taken from the
        // model and the scope.
        ParsedEntry parsedEntry = new ParsedEntry(footer, title, loaderSnapshot, variant, label);
        LoaderRecord loaderRecord = (LoaderRecord) loaderRecordProvider.get();
        EventHub eventHub = scope.eventHub;
        // The listener snapshot is sized for two. It takes the event hub's listeners plus the sink
        // wrapped with the primary executor, and that executor is checked before it is wrapped.
        SetSnapshotBuilder listenerBuilder = SetSnapshot.withExpectedSize(2);
        listenerBuilder.addAll(eventHub.listeners);
        SinkInfo sinkInfo = (SinkInfo) scope.sinkProvider.get();
        DispatchExecutor primaryExecutor = DispatchExecutors.PRIMARY;
        Checks.require(primaryExecutor);
        listenerBuilder.add(new NamedWrapper(sinkInfo, primaryExecutor));
        SetSnapshot listeners = listenerBuilder.build();
        TimedOutput timedOutput = new TimedOutput(listeners);
        LoaderFactory loaderFactory = (LoaderFactory) loaderFactoryProvider.get();
        LoaderTrack loaderTrack = (LoaderTrack) loaderTrackProvider.get();
        Graph graph = this.graph;
        DeviceInfo deviceInfo = (DeviceInfo) graph.deviceInfoProvider.get();
        // RequestBundle's eleven arguments are positional, with the already checked meta and
        // footer first.
        RequestBundle requestBundle = new RequestBundle(meta, footer, engine, registry, owner, parsedEntry, loaderRecord, timedOutput, loaderFactory, loaderTrack, deviceInfo);
        Context context = (Context) scope.contextProvider.get();
        ConfigHolderBase configHolder = this.host;
        SessionInfo sessionInfo = (SessionInfo) configHolder.cfgSession;
        HostInfo hostInfo = (HostInfo) configHolder.cfgHost;
        SetSnapshotBuilder monitorBuilder = SetSnapshot.withExpectedSize(3);
        // host.wrap turns the key set into a Set whose members go in first. The state and event
        // monitors follow, each wrapped with the secondary executor, in a builder sized for three.
        Set wrappedMonitors = configHolder.wrap((KeySet) keySetProvider.get());
        Checks.require(wrappedMonitors);
        monitorBuilder.addAll(wrappedMonitors);
        StateMonitor stateMonitor = (StateMonitor) stateMonitorProvider.get();
        DispatchExecutor secondaryExecutor = DispatchExecutors.SECONDARY;
        monitorBuilder.add(new NamedWrapper(stateMonitor, secondaryExecutor));
        EventMonitor eventMonitor = (EventMonitor) eventMonitorProvider.get();
        monitorBuilder.add(new NamedWrapper(eventMonitor, secondaryExecutor));
        SetSnapshot monitors = monitorBuilder.build();
        MonitorSet monitorSet = new MonitorSet(monitors);
        ResultHandler resultHandler = (ResultHandler) resultHandlerProvider.get();
        ViewUpdater viewUpdater = (ViewUpdater) scope.viewUpdaterProvider.get();
        EventStore eventStore = (EventStore) eventStoreProvider.get();
        RuleSet ruleSet = (RuleSet) graph.ruleSetProvider.get();
        BackgroundTask backgroundTask = (BackgroundTask) scope.backgroundTaskProvider.get();
        QueryService queryService = (QueryService) graph.queryServiceProvider.get();
        // footer is passed to AppController again, besides its place inside the request bundle.
        return new AppController(requestBundle, context, sessionInfo, hostInfo, monitorSet, resultHandler, viewUpdater, eventStore, footer, ruleSet, backgroundTask, queryService);
    }
}
