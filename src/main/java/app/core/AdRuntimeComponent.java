/*
 * Builds, in one constructor, the factory graph for a single ad request on top of a shared
 * AppGraph and the per-request arguments. Factories are created, grouped into ProviderSets and
 * string- or enum-keyed ProviderMaps, and passed up through layers (inputs, listeners, signals,
 * session, renderers, finishers) into an AdLoaderFactory and then into requestRunnerProvider,
 * which getRequestRunner reads. The constructor only wires objects together and calls get() on no
 * provider it creates, so values are produced later, when callers ask. Many factory objects, such
 * as storePair, gated, cachedApp, composite and session, are handed to several consumers. The
 * statements run in dependency order, and the component passes itself to the renderer factories
 * before the constructor ends.
 */
package app.core;

import java.util.LinkedHashMap;

/**
 * Request-scoped component that wires the factories of one ad request on top of the parent {@link AppGraph}.
 */
public final class AdRuntimeComponent extends BaseComponent {
    /**
     * Holds the same reference as this. It is assigned before every other field, so it is already
     * set when the constructor later hands this to InstanceFactory.of.
     */
    public final AdRuntimeComponent selfRef = this;
    /**
     * graph, context and scheduler are stored exactly as passed. getClientConfig and
     * getEventRecords read context and scheduler again on each call instead of copying their
     * values here.
     */
    public final AppGraph graph;
    public final AndroidContext context;
    public final EventHub scheduler;
    /**
     * A single ContextHolder around context. It is handed to a large number of factories below, so
     * they all share this one holder object.
     */
    public final ContextHolder bridge;
    /**
     * One of four ViewFactoryHolder objects built on bridge; the others are configProvider,
     * dispatcher and a local viewFactory. They differ only in the int argument, and configProvider
     * is the only one wrapped in Provider.of.
     */
    public final ViewFactoryHolder executor;
    public final Provider signalsProvider;
    public final Provider configProvider;
    public final ViewFactoryHolder dispatcher;
    public final Provider eventsProvider;
    public final Provider adsProvider;
    public final Provider loaderProvider;
    /**
     * A ProviderSet with one member, executor. It is built near the end of the signal wiring and
     * is also read there through a LoaderLookup.
     */
    public final ProviderSet listProvider;
    public final Provider sessionProvider;
    public final Provider requestProvider;
    public final Provider mediationProvider;
    public final Provider cacheProvider;
    public final Provider requestRunnerProvider;
    public final ListenerSetFactory dataProvider;
    public final ConstantFactory storeProvider;
    public final SettingHandlerFactory videoProvider;
    public final ListenerSetFactory policyProvider;
    public final EventHubFactory bidProvider;
    public final DerivedFactory auctionProvider;
    public final ContextFactory viewProvider;
    public final EventHubFactory adapterProvider;
    public final ChainFactory storeHolder;
    public final Provider tokenHandle;
    public final ListenerSetFactory pingHandle;
    public final EventHubFactory telemetryHandle;
    public final ConstantFactory loggerHolder;
    public final SettingHandlerFactory trackerProvider;
    public final Provider retryHolder;
    public final ListenerSetFactory trackerHolder;
    public final EventHubFactory queueHandle;
    public final ConstantFactory headerProvider;
    public final ConstantFactory cookieProvider;
    public final EventHubFactory bannerHolder;
    public final Provider pauseHandle;
    public final Provider bufferHandle;
    public final Provider throttleHandle;
    public final Provider limitHolder;
    public final ListenerSetFactory limitProvider;
    public final EventHubFactory beaconHandle;
    public final ConstantFactory intervalHolder;
    public final Provider backoffHolder;
    public final Provider sinkHolder;
    public final Provider flagHolder;
    public final EventHubFactory resetHandle;
    public final DefaultFactory defaultHandle;
    public final EventHubFactory metricsHandle;
    public final Provider extrasProvider;
    public final ConstantFactory timeoutHolder;
    public final ConstantFactory retryLimitHolder;

    /**
     * Each argument is used in a limited set of places. rendererConfig feeds only limitProvider,
     * and sessionSource feeds only the session CompositeFactory. fetchConfig and videoSink are
     * wrapped with InstanceFactory.ofNullable, while the component itself goes through
     * InstanceFactory.of.
     */
    public AdRuntimeComponent(AppGraph graph,
            RendererConfig rendererConfig,
            EventHub scheduler,
            AndroidContext context,
            SessionSource sessionSource,
            FetchFactory fetchConfig,
            VideoEngine videoSink) {
        this.graph = graph;
        this.context = context;
        this.scheduler = scheduler;
        // bridge has to be assigned before executor and every later factory that takes it. Reading
        // a final field before it is assigned would not compile.
        this.bridge = new ContextHolder(context);
        this.executor = new ViewFactoryHolder(this.bridge, 1);
        // signalsProvider is one shared LoaderLookup. It is passed to requestAssembler,
        // filteredSignals, cacheProvider, adLoader and the network MultiSourceFactory.
        this.signalsProvider = Provider.of(new LoaderLookup(graph.platformProvider, 26));
        this.configProvider = Provider.of(new ViewFactoryHolder(this.bridge, 2));
        // mediationInputs feeds queuedInputs, requestAssembler, filteredInputs, both request
        // pipelines built from storePair, firstPartyRenderer and adLoader. Every one of them
        // receives this same object.
        Provider mediationInputs = Provider.of(new BoundFactoryA(graph.serviceRef, graph.queueProvider, graph.appState,
                this.bridge, this.configProvider, this.executor, graph.viewManagerProvider, graph.connectionProvider));
        Provider storeInputs = Provider.of(new LinkedFactory(graph.configStore, graph.appState, this.bridge, 0));
        // storePair is the shared base of the store chain. ChainFactory and SettingHandlerFactory
        // wrap it many times with different ints, including storeChain, storeFollowUp,
        // storeFinish, storeHolder, pauseHandle, videoProvider and trackerProvider.
        Provider storePair = Provider.of(new PairFactory(graph.configStore, storeInputs, 10));
        ChainFactory storeChain = new ChainFactory(storePair, 2);
        // serviceListeners goes into the composite below and again into LoadingFactory, so both
        // hold the same object.
        ListenerSetFactory serviceListeners = new ListenerSetFactory(graph.serviceRef, 24);
        this.dispatcher = new ViewFactoryHolder(this.bridge, 0);
        Provider baseDefaults = Provider.of(BaseFactories.DEFAULT);
        // The casts fix the static argument types that choose the CompositeFactory constructor at
        // compile time. They are also checked at run time and throw ClassCastException if an
        // argument is not of that type. composite is reused by gated, stateBound and
        // firstPartyPipeline.
        Provider composite = Provider.of(new CompositeFactory((ValueProvider) graph.serviceRef,
                (ValueFactory) serviceListeners, (ValueProvider) graph.executorRef, (ValueProvider) this.dispatcher,
                (ValueProvider) baseDefaults, 6));
        // fetchInstance is used twice: gated wraps it here, and fetchWrap wraps it again in the
        // signal set.
        InstanceFactory fetchInstance = InstanceFactory.ofNullable(fetchConfig);
        // gated is the shared source of gatedListeners, gatedDerived, gatedFinish, tokenHandle,
        // retryHolder and throttleHandle. These differ only in the wrapping class and its int.
        Provider gated = Provider.of(new GatedFactory(composite, fetchInstance, 1));
        Provider gatedListeners = Provider.of(new ListenerSetFactory(gated, 1));
        Provider gateway = Provider.of(new GatewayFactory(graph.serviceRef, this.bridge, graph.executorRef,
                graph.initiator, graph.clockProvider, graph.platformProvider, graph.inspectorProvider));
        Provider gatewayChain = Provider.of(new ChainFactory(gateway, 25));
        Provider eventLoggerChain = Provider.of(new ChainFactory(graph.eventLoggerProvider, 23));
        Provider queuedInputs = Provider.of(new PairFactory(mediationInputs, graph.queueProvider, 24));
        Provider queuedListeners = Provider.of(new ListenerSetFactory(queuedInputs, 2));
        // cachedApp is paired once and then reused by many ListenerSetFactory objects that differ
        // only by their int. They include cachedAppListeners, cachedAppObservers,
        // cachedAppWatchers, cachedAppFlags, dataProvider, policyProvider, pingHandle and
        // trackerHolder, and limitProvider also takes it.
        Provider cachedApp = Provider.of(new PairFactory(graph.adCacheProvider, graph.applicationInstance, 26));
        ListenerSetFactory cachedAppListeners = new ListenerSetFactory(cachedApp, 13);
        EventHubFactory hubInputs = new EventHubFactory(scheduler, 11);
        // eventsProvider is assigned here because eventListeners on the next line and
        // eventObservers later both read it.
        this.eventsProvider = Provider.of(new LinkedFactory(graph.inspectorProvider, this.bridge, this.configProvider, 2));
        ListenerSetFactory eventListeners = new ListenerSetFactory(this.eventsProvider, 19);
        BinaryFactory deviceBinding = new BinaryFactory(graph.serviceRef, graph.deviceInfoProvider, 0);
        Provider deviceForwarding = Provider.of(new ForwardingFactory(deviceBinding, 18));
        Provider networkPair = Provider.of(new PairFactory(graph.serviceRef, graph.networkProvider, 28));
        Provider networkListeners = Provider.of(new ListenerSetFactory(networkPair, 22));
        // The builder is sized (8, 2), which matches the eight addProvider and two
        // addCollectionProvider calls below. Keep the two numbers in step when members are added
        // or removed. The same pattern holds for every ProviderSet builder in this constructor.
        ConfigHolder inputSetBuilder = ProviderSet.builder(8, 2);
        inputSetBuilder.addProvider(storeChain);
        inputSetBuilder.addProvider(gatedListeners);
        inputSetBuilder.addProvider(gatewayChain);
        inputSetBuilder.addProvider(eventLoggerChain);
        inputSetBuilder.addProvider(queuedListeners);
        inputSetBuilder.addCollectionProvider(cachedAppListeners);
        inputSetBuilder.addCollectionProvider(hubInputs);
        inputSetBuilder.addProvider(eventListeners);
        inputSetBuilder.addProvider(deviceForwarding);
        inputSetBuilder.addProvider(networkListeners);
        ProviderSet inputSet = inputSetBuilder.build();
        // inputs wraps the finished set and is passed to both requestAssembler and
        // networkInputsBound, so both read the same ten members.
        SetBackedFactory inputs = new SetBackedFactory(inputSet, 11);
        // requestAssembler has only one consumer, requestRunnerProvider.
        RequestAssemblerFactory requestAssembler = new RequestAssemblerFactory(graph.applicationInstance,
                graph.serviceRef, graph.executorRef, this.bridge, this.executor, this.signalsProvider, mediationInputs,
                graph.backgroundExecutor, graph.impressionTracker, inputs);
        Provider signalsFactory = Provider.of(Scheduler.SIGNALS_FACTORY);
        Provider rendererFactory = Provider.of(RendererFactories.DEFAULT);
        // LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER. A second put with
        // the same key would replace the value and keep its original position.
        LinkedHashMap stateMap = MapSizes.newLinkedHashMap(2);
        // LinkedHashMap accepts null values, so these Checks.requireNonNull calls are what stop a
        // null provider from getting into the map.
        Checks.requireNonNull(signalsFactory, "provider");
        stateMap.put(RequestState.SIGNALS, signalsFactory);
        Checks.requireNonNull(rendererFactory, "provider");
        stateMap.put(RequestState.RENDERER, rendererFactory);
        ProviderMap stateProviders = new ProviderMap(stateMap);
        // stateBound binds the shared composite to the two-entry state map. Its ForwardingFactory
        // is then added to the listener set as a collection provider.
        BoundProviderFactory stateBound = new BoundProviderFactory(composite, stateProviders, 14);
        Provider stateForwarding = Provider.of(new ForwardingFactory(stateBound, 17));
        ConfigHolder handlerSetBuilder = ProviderSet.builder(2, 0);
        handlerSetBuilder.addProvider(PrimaryHandlers.INSTANCE);
        handlerSetBuilder.addProvider(SecondaryHandlers.INSTANCE);
        ProviderSet handlers = handlerSetBuilder.build();
        // filteredInputs combines mediationInputs with a two-member handler set made of the
        // PrimaryHandlers and SecondaryHandlers singletons, plus graph.configStore.
        Provider filteredInputs = Provider.of(new FilteredSetFactory(mediationInputs, handlers, graph.configStore, 0));
        Provider filteredListeners = Provider.of(new ListenerSetFactory(filteredInputs, 6));
        ListenerSetFactory cachedAppObservers = new ListenerSetFactory(cachedApp, 17);
        Provider timeSource = Provider.of(TimeSources.DEFAULT);
        // The preference chain nests step by step: preferenceLookup, then preferences, then
        // queuedPreferences, then timedPreferences, then preferenceForwarding. preferences is also
        // taken again on its own by loadingComposite.
        LoaderLookup preferenceLookup = new LoaderLookup(graph.serviceRef, 1);
        BoundProviderFactory preferences = new BoundProviderFactory(preferenceLookup, graph.preferencesProvider, 19);
        BoundProviderFactory queuedPreferences = new BoundProviderFactory(preferences, graph.initiator, 21);
        BoundProviderFactory timedPreferences = new BoundProviderFactory(timeSource, queuedPreferences, 22);
        Provider preferenceForwarding = Provider.of(new ForwardingFactory(timedPreferences, 19));
        // The (2, 2) sizing matches two addProvider calls and two addCollectionProvider calls,
        // which alternate in the listing below.
        ConfigHolder listenerSetBuilder = ProviderSet.builder(2, 2);
        listenerSetBuilder.addCollectionProvider(stateForwarding);
        listenerSetBuilder.addProvider(filteredListeners);
        listenerSetBuilder.addCollectionProvider(cachedAppObservers);
        listenerSetBuilder.addProvider(preferenceForwarding);
        ProviderSet listenerSet = listenerSetBuilder.build();
        SetBackedFactory listeners = new SetBackedFactory(listenerSet, 24);
        // adapterListeners is one of the most shared objects here. It goes into adsListeners,
        // LoadingFactory, all three RendererFactory objects, adLoader and requestRunnerProvider.
        Provider adapterListeners = Provider.of(new AdapterFactory(graph.backgroundExecutor, listeners, 9));
        SettingHandlerFactory npaSetter = new SettingHandlerFactory(graph.measurementRef, 13);
        SettingHandlerFactory inspectorDataSetter = new SettingHandlerFactory(graph.inspectorProvider, 8);
        SettingHandlerFactory deviceTierSetter = new SettingHandlerFactory(graph.connectionProvider, 11);
        // Three string-keyed setters are kept in a separate map from the eleven in setterBuilder,
        // and the two maps are joined later in allSetters.
        LinkedHashMap earlySetterMap = MapSizes.newLinkedHashMap(3);
        earlySetterMap.put("setAppMeasurementNPA", npaSetter);
        earlySetterMap.put("setInspectorServerData", inspectorDataSetter);
        earlySetterMap.put("SetDeviceTier", deviceTierSetter);
        ProviderMap earlySetters = new ProviderMap(earlySetterMap);
        // adsProvider is assigned here because cookieSetter on the next line needs it. Many later
        // factories also take it, including the user-agent inputs, both ComponentBoundFactory
        // objects, rewardedGate, the first-party pipeline and renderer, and adsWatchers.
        this.adsProvider = Provider.of(new UtilFactory(context, graph.serviceRef, 1));
        SettingHandlerFactory cookieSetter = new SettingHandlerFactory(this.adsProvider, 15);
        SettingHandlerFactory renderInBrowserSetter = new SettingHandlerFactory(graph.browserRenderSettings, 12);
        // The setter values are not all of one kind. This entry is wrapped in Provider.of,
        // privacyConsentSetter comes from LazyProvider.of, and topicsInvoker is a
        // ForwardingFactory. Anything that reads the map gets whichever of these was put under the
        // key.
        Provider urlOptOutSetter = Provider.of(new SettingHandlerFactory(graph.initiator, 5));
        SettingHandlerFactory verticalOptOutSetter = new SettingHandlerFactory(graph.initiator, 6);
        SettingHandlerFactory consentConfigSetter = new SettingHandlerFactory(graph.serviceRef, 9);
        SettingHandlerFactory inspectorGestureSetter = new SettingHandlerFactory(graph.inspectorProvider, 7);
        SettingHandlerFactory testModeSetter = new SettingHandlerFactory(graph.inspectorProvider, 16);
        ValueProvider privacyConsentSetter = LazyProvider.of(SecondaryHandlers.PRIVACY_CONSENT);
        // topicsLookup is shared by topicsInvoker and the queueSignal MultiSourceFactory.
        LoaderLookup topicsLookup = new LoaderLookup(graph.serviceRef, 3);
        ForwardingFactory topicsInvoker = new ForwardingFactory(topicsLookup, 0);
        SettingHandlerFactory inflightLimitSetter = new SettingHandlerFactory(graph.initiator, 14);
        SettingHandlerFactory queueCapacitySetter = new SettingHandlerFactory(graph.initiator, 10);
        // The builder is sized 11, which matches the eleven put calls that follow.
        ProviderMapBuilder setterBuilder = new ProviderMapBuilder(11);
        setterBuilder.put("setCookie", cookieSetter);
        setterBuilder.put("setRenderInBrowser", renderInBrowserSetter);
        setterBuilder.put("contentUrlOptedOutSetting", urlOptOutSetter);
        setterBuilder.put("contentVerticalOptedOutSetting", verticalOptOutSetter);
        setterBuilder.put("setAppMeasurementConsentConfig", consentConfigSetter);
        setterBuilder.put("setInspectorGesture", inspectorGestureSetter);
        setterBuilder.put("setTestMode", testModeSetter);
        setterBuilder.put("setPrivacyPreservingApiConsent", privacyConsentSetter);
        setterBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsInvoker);
        setterBuilder.put("setZenithTotalInflightAdLimit", inflightLimitSetter);
        setterBuilder.put("setZenithDefaultQueueCapacity", queueCapacitySetter);
        ProviderMap setters = setterBuilder.build();
        // allSetters is consumed only by requestRunnerProvider, and it carries the three early
        // setters together with the eleven setters.
        BoundProviderFactory allSetters = new BoundProviderFactory(earlySetters, setters, 1);
        TripleFactory requestIds = new TripleFactory(graph.requestIdProvider, graph.idGenerator, graph.networkProvider, 1);
        // loaderProvider is assigned before sessionFactory, which takes it. It is used again by
        // recursiveRenderer, adLoader and requestRunnerProvider.
        this.loaderProvider = Provider.of(new UtilFactory(context, this.configProvider, 0));
        CompositeFactory sessionFactory = new CompositeFactory(sessionSource, graph.configStore, requestIds,
                this.loaderProvider, graph.impressionTracker);
        // session is passed to mediationProvider, recursiveRenderer, rendererSelection and
        // adLoader, so all of them receive the same Provider object.
        Provider session = Provider.of(sessionFactory);
        // appStateBinding is shared by appStateLookup in the session set and by the
        // RequestPipelineFactory among the signals.
        Provider appStateBinding = Provider.of(new BinaryFactory(graph.serviceRef, graph.appState, 9));
        LoaderLookup appStateLookup = new LoaderLookup(appStateBinding, 22);
        Provider gatedDerived = Provider.of(new DerivedFactory(gated, 27));
        Provider queuedObservers = Provider.of(new ListenerSetFactory(queuedInputs, 3));
        ListenerSetFactory cachedAppWatchers = new ListenerSetFactory(cachedApp, 10);
        EventHubFactory hubListeners = new EventHubFactory(scheduler, 2);
        ListenerSetFactory eventObservers = new ListenerSetFactory(this.eventsProvider, 20);
        Provider adsListeners = Provider.of(new PairFactory(adapterListeners, this.adsProvider, 29));
        ProcessorFactory versionProcessor = new ProcessorFactory(graph.versionProvider, this.bridge, graph.serviceRef,
                graph.flagsProvider);
        // Most signal entries from here on pair an input or lookup with graph.backgroundExecutor
        // through BoundProviderFactory, AdapterFactory, BinaryFactory, TripleFactory or
        // QuadFactory. serviceSignals pairs its lookup with graph.serviceRef instead.
        BoundProviderFactory versionSignal = new BoundProviderFactory(versionProcessor, graph.backgroundExecutor, 24);
        LoaderLookup appInfoLookup = new LoaderLookup(graph.serviceRef, 14);
        AdapterFactory appInfoSignal = new AdapterFactory(appInfoLookup, graph.backgroundExecutor, 4);
        TripleFactory storageInputs = new TripleFactory(graph.storageProvider, graph.clockProvider,
                graph.cacheDirProvider, 2);
        BoundProviderFactory storageSignal = new BoundProviderFactory(storageInputs, graph.backgroundExecutor, 25);
        LoaderLookup deviceLookup = new LoaderLookup(graph.serviceRef, 10);
        BoundProviderFactory deviceSignal = new BoundProviderFactory(deviceLookup, graph.backgroundExecutor, 29);
        // Several signals share graph.sharedStore as one of their inputs. These include source,
        // config, cache, stats, consent, store, task, event and log.
        TripleFactory sourceSignal = new TripleFactory(graph.signalSource, graph.signalStore, graph.sharedStore, 6);
        QuadFactory configSignal = new QuadFactory(graph.configSource, graph.configCache, graph.sharedStore,
                graph.backgroundExecutor, 4);
        QuadFactory cacheSignal = new QuadFactory(graph.cacheSource, graph.cacheStore, graph.sharedStore,
                graph.backgroundExecutor, 6);
        BinaryFactory versionBinding = new BinaryFactory(graph.versionProvider, graph.backgroundExecutor, 6);
        QuadFactory statsSignal = new QuadFactory(graph.statsSource, graph.statsStore, graph.sharedStore,
                graph.backgroundExecutor, 7);
        BinaryFactory attributionSignal = new BinaryFactory(graph.attributionProvider, graph.backgroundExecutor, 5);
        TripleFactory consentSignal = new TripleFactory(graph.consentStore, graph.sharedStore,
                graph.backgroundExecutor, 5);
        LoaderLookup locationLookup = new LoaderLookup(graph.locationProvider, 15);
        AdapterFactory locationSignal = new AdapterFactory(locationLookup, graph.backgroundExecutor, 5);
        BinaryFactory deviceInfoBinding = new BinaryFactory(graph.deviceInfoProvider, graph.serviceRef, 7);
        AdapterFactory deviceInfoSignal = new AdapterFactory(deviceInfoBinding, graph.backgroundExecutor, 7);
        LoaderLookup executorSignal = new LoaderLookup(graph.backgroundExecutor, 9);
        LoaderLookup browserLookup = new LoaderLookup(graph.browserRenderSettings, 13);
        AdapterFactory browserSignal = new AdapterFactory(browserLookup, graph.backgroundExecutor, 3);
        QuadFactory storeSignal = new QuadFactory(graph.storeSource, graph.storeCache, graph.sharedStore,
                graph.backgroundExecutor, 2);
        LoaderLookup networkLookup = new LoaderLookup(graph.serviceRef, 17);
        AdapterFactory networkSignal = new AdapterFactory(networkLookup, graph.backgroundExecutor, 8);
        // videoSink goes through the same ofNullable wrapping as fetchConfig before
        // InstanceWrapFactory and the background-executor binding.
        InstanceFactory videoInstance = InstanceFactory.ofNullable(videoSink);
        InstanceWrapFactory videoWrap = new InstanceWrapFactory(videoInstance, 2);
        BoundProviderFactory videoSignal = new BoundProviderFactory(videoWrap, graph.backgroundExecutor, 27);
        LinkedFactory adIdInputs = new LinkedFactory(graph.adIdProvider, this.bridge, this.executor, 4);
        BoundProviderFactory adIdSignal = new BoundProviderFactory(adIdInputs, graph.backgroundExecutor, 28);
        LoaderLookup executorSignals = new LoaderLookup(graph.backgroundExecutor, 8);
        LoaderLookup inspectorLookup = new LoaderLookup(graph.inspectorProvider, 12);
        AdapterFactory inspectorSignal = new AdapterFactory(inspectorLookup, graph.backgroundExecutor, 2);
        ViewFactoryHolder viewFactory = new ViewFactoryHolder(this.bridge, 4);
        AdapterFactory viewSignal = new AdapterFactory(viewFactory, graph.backgroundExecutor, 1);
        ContextPairFactory displayPair = new ContextPairFactory(this.bridge, graph.displayProvider, 1);
        BoundProviderFactory displaySignal = new BoundProviderFactory(displayPair, graph.backgroundExecutor, 23);
        TripleFactory taskSignal = new TripleFactory(graph.taskSource, graph.taskStore, graph.sharedStore, 4);
        LinkedFactory executorInputs = new LinkedFactory(graph.serviceRef, this.bridge, graph.executorRef, 6);
        AdapterFactory executorInputSignal = new AdapterFactory(executorInputs, graph.backgroundExecutor, 6);
        QuadFactory eventSignal = new QuadFactory(graph.eventSource, graph.eventStore, graph.sharedStore,
                graph.backgroundExecutor, 3);
        LoaderLookup serviceSignalLookup = new LoaderLookup(graph.serviceRef, 11);
        AdapterFactory serviceSignals = new AdapterFactory(serviceSignalLookup, graph.serviceRef, 0);
        QuadFactory logSignal = new QuadFactory(graph.logSource, graph.logStore, graph.sharedStore,
                graph.backgroundExecutor, 5);
        LoaderLookup appLookup = new LoaderLookup(graph.serviceRef, 7);
        BoundProviderFactory appSignal = new BoundProviderFactory(appLookup, graph.backgroundExecutor, 26);
        ChainFactory storeFollowUp = new ChainFactory(storePair, 29);
        // This RequestPipelineFactory is a signal-set member. mediationProvider builds a second,
        // separate RequestPipelineFactory with different inputs.
        RequestPipelineFactory requestPipeline = new RequestPipelineFactory(graph.serviceRef, storeFollowUp,
                graph.webViewProvider, storePair, appStateBinding, this.bridge, mediationInputs, graph.timeoutProvider,
                graph.responseDecoder);
        LinkedFactory responseInputs = new LinkedFactory(graph.configStore, this.bridge, graph.responseDecoder, 3);
        ConfigHolder listSetBuilder = ProviderSet.builder(1, 0);
        // The set holds only executor, and the listLookup on the next line becomes a member of the
        // signal set.
        listSetBuilder.addProvider(this.executor);
        this.listProvider = listSetBuilder.build();
        LoaderLookup listLookup = new LoaderLookup(this.listProvider, 6);
        ContextIndexFactory contextIndex = new ContextIndexFactory(context, 0);
        ForwardingFactory contextSignal = new ForwardingFactory(contextIndex, 20);
        InstanceWrapFactory fetchWrap = new InstanceWrapFactory(fetchInstance, 3);
        ContextPairFactory appStatePair = new ContextPairFactory(this.bridge, graph.appState, 2);
        Provider parsedViews = Provider.of(new ProcessorFactory(graph.viewManagerProvider, graph.serviceRef, this.bridge,
                graph.responseDecoder, 1));
        BinaryFactory parsedViewSignal = new BinaryFactory(parsedViews, graph.backgroundExecutor, 2);
        Provider storageLookup = Provider.of(new LoaderLookup(graph.storageProvider, 4));
        BoundFactoryA userAgentInputs = new BoundFactoryA(graph.backgroundExecutor, this.executor,
                graph.userAgentProvider, this.adsProvider, this.bridge, storageLookup, graph.storageProvider,
                graph.windowProvider);
        LoaderLookup configLookup = new LoaderLookup(this.configProvider, 16);
        TripleFactory flagSignal = new TripleFactory(graph.serviceRef, graph.flagsProvider, graph.backgroundExecutor, 3);
        MultiSourceFactory queueSignal = new MultiSourceFactory((ValueProvider) graph.initiator,
                (ValueProvider) graph.serviceRef, (ValueProvider) graph.backgroundExecutor, (ValueFactory) topicsLookup,
                (ValueFactory) this.bridge, (ValueProvider) graph.executorRef, 4);
        // The (39, 2) sizing matches thirty-nine addProvider calls and the two
        // addCollectionProvider calls, executorSignals and serviceSignals, in the list below.
        ConfigHolder signalSetBuilder = ProviderSet.builder(39, 2);
        signalSetBuilder.addProvider(versionSignal);
        signalSetBuilder.addProvider(appInfoSignal);
        signalSetBuilder.addProvider(storageSignal);
        signalSetBuilder.addProvider(deviceSignal);
        signalSetBuilder.addProvider(sourceSignal);
        signalSetBuilder.addProvider(configSignal);
        signalSetBuilder.addProvider(cacheSignal);
        signalSetBuilder.addProvider(versionBinding);
        signalSetBuilder.addProvider(statsSignal);
        signalSetBuilder.addProvider(attributionSignal);
        signalSetBuilder.addProvider(consentSignal);
        signalSetBuilder.addProvider(locationSignal);
        signalSetBuilder.addProvider(deviceInfoSignal);
        signalSetBuilder.addProvider(executorSignal);
        signalSetBuilder.addProvider(browserSignal);
        signalSetBuilder.addProvider(storeSignal);
        signalSetBuilder.addProvider(networkSignal);
        signalSetBuilder.addProvider(videoSignal);
        signalSetBuilder.addProvider(adIdSignal);
        signalSetBuilder.addCollectionProvider(executorSignals);
        signalSetBuilder.addProvider(inspectorSignal);
        signalSetBuilder.addProvider(viewSignal);
        signalSetBuilder.addProvider(displaySignal);
        signalSetBuilder.addProvider(taskSignal);
        signalSetBuilder.addProvider(executorInputSignal);
        signalSetBuilder.addProvider(eventSignal);
        signalSetBuilder.addCollectionProvider(serviceSignals);
        signalSetBuilder.addProvider(logSignal);
        signalSetBuilder.addProvider(appSignal);
        signalSetBuilder.addProvider(requestPipeline);
        signalSetBuilder.addProvider(responseInputs);
        signalSetBuilder.addProvider(listLookup);
        signalSetBuilder.addProvider(contextSignal);
        signalSetBuilder.addProvider(fetchWrap);
        signalSetBuilder.addProvider(appStatePair);
        signalSetBuilder.addProvider(parsedViewSignal);
        // This is the only signal taken directly from graph rather than built in this constructor.
        signalSetBuilder.addProvider(graph.extraSignalProvider);
        signalSetBuilder.addProvider(userAgentInputs);
        signalSetBuilder.addProvider(configLookup);
        signalSetBuilder.addProvider(flagSignal);
        signalSetBuilder.addProvider(queueSignal);
        ProviderSet signalSet = signalSetBuilder.build();
        // filteredSignals combines the full signal set with graph.serviceRef and signalsProvider.
        // Its only consumer is LoadingFactory.
        FilteredSetFactory filteredSignals = new FilteredSetFactory(graph.serviceRef, signalSet, this.signalsProvider, 1);
        // timedConfig is shared by timedConfigChain and bufferHandle, which wrap it in
        // ChainFactory with different ints.
        Provider timedConfig = Provider.of(new ProcessorFactory(graph.configStore, graph.timeoutProvider, this.bridge,
                this.configProvider, 0));
        Provider timedConfigChain = Provider.of(new ChainFactory(timedConfig, 5));
        ConfigHolder timedSetBuilder = ProviderSet.builder(0, 1);
        timedSetBuilder.addCollectionProvider(timedConfigChain);
        ProviderSet timedSet = timedSetBuilder.build();
        Provider timedInputs = Provider.of(new SetBackedFactory(timedSet, 16));
        // loading is passed in two places: loadingComposite takes it, and requestRunnerProvider
        // takes it directly as well.
        LoadingFactory loading = new LoadingFactory(adapterListeners, graph.executorRef, graph.jsEngineProvider,
                serviceListeners, graph.keyStoreProvider, adsListeners, graph.initiator, baseDefaults, filteredSignals,
                this.bridge, timedInputs);
        CompositeFactory loadingComposite = new CompositeFactory(graph.serviceRef, loading, timeSource, preferences,
                graph.initiator);
        // queuedLoading feeds loadingListeners in the session set and sinkHolder.
        Provider queuedLoading = Provider.of(new BoundProviderFactory(loadingComposite, graph.initiator, 20));
        Provider loadingListeners = Provider.of(new ListenerSetFactory(queuedLoading, 29));
        // The (5, 2) sizing matches five addProvider calls and two addCollectionProvider calls,
        // cachedAppWatchers and hubListeners.
        ConfigHolder sessionSetBuilder = ProviderSet.builder(5, 2);
        sessionSetBuilder.addProvider(appStateLookup);
        sessionSetBuilder.addProvider(gatedDerived);
        sessionSetBuilder.addProvider(queuedObservers);
        sessionSetBuilder.addCollectionProvider(cachedAppWatchers);
        sessionSetBuilder.addCollectionProvider(hubListeners);
        sessionSetBuilder.addProvider(eventObservers);
        sessionSetBuilder.addProvider(loadingListeners);
        ProviderSet sessionSet = sessionSetBuilder.build();
        // sessionProvider binds scheduler to the session set and is later read by adLoader.
        this.sessionProvider = Provider.of(new BoundProviderFactory(scheduler, sessionSet, 8));
        ContextIndexFactory requestContext = new ContextIndexFactory(context, 1);
        this.requestProvider = Provider.of(RequestFactories.DEFAULT);
        // mediationProvider is assigned before rendererSelection and adLoader, which both take it.
        this.mediationProvider = Provider.of(new RequestPipelineFactory(session, graph.executorRef, storeFollowUp,
                graph.webViewProvider, graph.serviceRef, requestContext, this.requestProvider, graph.configStore,
                graph.viewManagerProvider));
        // this is handed over before the constructor finishes. At this point cacheProvider,
        // requestRunnerProvider and every field from dataProvider down are still null.
        InstanceFactory component = InstanceFactory.of(this);
        // The two ComponentBoundFactory objects get the same inputs and differ only by the int, 5
        // for third party and 4 for RTB.
        ComponentBoundFactory thirdPartyAdapters = new ComponentBoundFactory(this.adsProvider, graph.dispatcherProvider,
                component, 5);
        RendererFactory thirdPartyRenderer = new RendererFactory(adapterListeners, graph.adapterRegistry,
                graph.thirdPartyConfig, thirdPartyAdapters, 9);
        ComponentBoundFactory rtbAdapters = new ComponentBoundFactory(this.adsProvider, graph.dispatcherProvider,
                component, 4);
        RendererFactory rtbRenderer = new RendererFactory(adapterListeners, graph.adapterRegistry,
                graph.rtbAdapterRegistry, rtbAdapters, 9);
        // The map entry ThirdPartyRenderer holds this FallbackFactory, not thirdPartyRenderer
        // itself. rtbRenderer has no key of its own and can only be reached through this fallback.
        FallbackFactory thirdPartyFallback = new FallbackFactory(thirdPartyRenderer, rtbRenderer, this.bridge, 9);
        GatedFactory rewardedGate = new GatedFactory(this.adsProvider, component, 6);
        BinaryFactory storageBinding = new BinaryFactory(storageLookup, graph.storageProvider, 1);
        RendererFactory rewardedRenderer = new RendererFactory(adapterListeners, graph.adapterRegistry, rewardedGate,
                storageBinding, 7);
        // cacheProvider's only consumer is firstPartyPipeline.
        this.cacheProvider = Provider.of(new TripleFactory(graph.serviceRef, graph.backgroundExecutor,
                this.signalsProvider, 0));
        ChainFactory parserChain = new ChainFactory(graph.parserRef, 28);
        Provider firstPartyPipeline = Provider.of(new PipelineFactory(this.adsProvider, graph.viewManagerProvider,
                this.cacheProvider, graph.executorRef, graph.loaderRef, composite, parserChain, graph.pingProvider,
                graph.queryProvider, graph.networkProvider, graph.omidProvider, 3));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(this.adsProvider,
                graph.executorRef, this.bridge, graph.dispatcherProvider, component, firstPartyPipeline,
                graph.pingProvider, mediationInputs, graph.networkProvider, 2);
        ContextIndexFactory recursiveContext = new ContextIndexFactory(context, 2);
        EventHubFactory recursiveHub = new EventHubFactory(scheduler, 14);
        MultiSourceFactory recursiveRenderer = new MultiSourceFactory((ValueProvider) graph.applicationInstance,
                recursiveContext, (ValueFactory) recursiveHub, (ValueFactory) requestContext, (ValueProvider) session,
                (ValueProvider) this.loaderProvider, 3);
        // The builder is sized 4, which matches the four renderer keys. Looking up a string that
        // is not among them will not find an entry here.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
        rendererBuilder.putProvider("ThirdPartyRenderer", thirdPartyFallback);
        rendererBuilder.putProvider("RtbRendererRewarded", rewardedRenderer);
        rendererBuilder.putProvider("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.putProvider("RecursiveRenderer", recursiveRenderer);
        ProviderMap renderers = rendererBuilder.build();
        // rendererLookup forwards the renderer map and goes to both rendererSelection and
        // adLoader, so both select from the same four entries.
        Provider rendererLookup = Provider.of(new ForwardingFactory(renderers, 7));
        QuadFactory rendererSelection = new QuadFactory(graph.backgroundExecutor, rendererLookup, session,
                this.mediationProvider, 1);
        // adLoader gathers the session, mediation, renderer lookup and selection, signals and
        // loader providers. Its only consumer is requestRunnerProvider.
        AdLoaderFactory adLoader = new AdLoaderFactory(graph.serviceRef, adapterListeners, session,
                this.sessionProvider, this.mediationProvider, graph.impressionTracker, rendererLookup,
                graph.backgroundExecutor, this.loaderProvider, this.signalsProvider, rendererSelection, mediationInputs);
        ChainFactory storeFinish = new ChainFactory(storePair, 3);
        Provider gatedFinish = Provider.of(new DerivedFactory(gated, 29));
        ConfigHolder finishSetBuilder = ProviderSet.builder(2, 0);
        finishSetBuilder.addProvider(storeFinish);
        finishSetBuilder.addProvider(gatedFinish);
        ProviderSet finishSet = finishSetBuilder.build();
        // finishers combines storeFinish and gatedFinish, the two members counted by the (2, 0)
        // sizing.
        Provider finishers = Provider.of(new SetBackedFactory(finishSet, 15));
        // The request runner receives this instance wrapper, which is built around an explicit
        // null.
        InstanceFactory noInstance = InstanceFactory.ofNullable(null);
        ListenerSetFactory serviceWatchers = new ListenerSetFactory(graph.serviceRef, 27);
        ListenerSetFactory deviceListeners = new ListenerSetFactory(graph.deviceRef, 28);
        CompositeFactory networkInputs = new CompositeFactory(graph.serviceRef, graph.appRef, deviceListeners,
                graph.regionProvider, graph.platformProvider);
        // networkInputs is shared by networkState and adsNetwork, which bind it to serviceRef
        // watchers and adsProvider watchers respectively.
        BoundProviderFactory networkState = new BoundProviderFactory(serviceWatchers, networkInputs, 18);
        ListenerSetFactory adsWatchers = new ListenerSetFactory(this.adsProvider, 25);
        BoundProviderFactory adsNetwork = new BoundProviderFactory(adsWatchers, networkInputs, 16);
        MultiSourceFactory networkSource = new MultiSourceFactory(graph.serviceRef, this.bridge, adsNetwork,
                graph.backgroundExecutor, timeSource, this.signalsProvider, 1);
        LinkedHashMap networkMap = MapSizes.newLinkedHashMap(1);
        networkMap.put("Network", networkSource);
        // The single Network entry maps to networkSource. networkInputsBound then binds that map
        // to inputs, the same set requestAssembler uses.
        ValueMapFactory networkSources = new ValueMapFactory(networkMap);
        BoundProviderFactory networkInputsBound = new BoundProviderFactory(networkSources, inputs, 17);
        // This is the top of the request graph. getRequestRunner calls get() on this provider and
        // casts the result to RequestRunner.
        this.requestRunnerProvider = Provider.of(new PipelineFactory(requestAssembler, this.bridge, adapterListeners,
                allSetters, adLoader, finishers, noInstance, networkState, loading, networkInputsBound,
                this.loaderProvider));
        // None of the fields assigned from here to the end of the constructor is read anywhere
        // else in this class. They are all built from objects created above, or from scheduler and
        // context.
        this.dataProvider = new ListenerSetFactory(cachedApp, 11);
        this.storeProvider = new ConstantFactory(20);
        this.videoProvider = new SettingHandlerFactory(storePair, 29);
        this.policyProvider = new ListenerSetFactory(cachedApp, 9);
        this.bidProvider = new EventHubFactory(scheduler, 5);
        Provider defaultFactory = Provider.of(Checks.DEFAULT_FACTORY);
        this.auctionProvider = new DerivedFactory(defaultFactory, 24);
        this.viewProvider = new ContextFactory(context);
        this.adapterProvider = new EventHubFactory(scheduler, 10);
        this.storeHolder = new ChainFactory(storePair, 0);
        this.tokenHandle = Provider.of(new DerivedFactory(gated, 28));
        this.pingHandle = new ListenerSetFactory(cachedApp, 16);
        this.telemetryHandle = new EventHubFactory(scheduler, 4);
        this.loggerHolder = new ConstantFactory(22);
        this.trackerProvider = new SettingHandlerFactory(storePair, 28);
        this.retryHolder = Provider.of(new DerivedFactory(gated, 26));
        this.trackerHolder = new ListenerSetFactory(cachedApp, 15);
        this.queueHandle = new EventHubFactory(scheduler, 1);
        this.headerProvider = new ConstantFactory(24);
        this.cookieProvider = new ConstantFactory(26);
        this.bannerHolder = new EventHubFactory(scheduler, 13);
        this.pauseHandle = Provider.of(new ChainFactory(storePair, 1));
        this.bufferHandle = Provider.of(new ChainFactory(timedConfig, 4));
        this.throttleHandle = Provider.of(new ListenerSetFactory(gated, 0));
        this.limitHolder = Provider.of(new ListenerSetFactory(queuedInputs, 4));
        // This is the only place the rendererConfig argument is used, and it pairs it with the
        // shared cachedApp.
        this.limitProvider = new ListenerSetFactory(rendererConfig, cachedApp);
        this.beaconHandle = new EventHubFactory(scheduler, 6);
        // This ConstantFactory takes scheduler, unlike the other ConstantFactory fields, which are
        // built from an int.
        this.intervalHolder = new ConstantFactory(scheduler);
        this.backoffHolder = Provider.of(new ListenerSetFactory(networkPair, 21));
        this.sinkHolder = Provider.of(new LoaderLookup(queuedLoading, 0));
        ListenerSetFactory cachedAppFlags = new ListenerSetFactory(cachedApp, 14);
        EventHubFactory hubFlags = new EventHubFactory(scheduler, 12);
        // The (0, 2) sizing matches the two collection providers, cachedAppFlags and hubFlags.
        ConfigHolder flagSetBuilder = ProviderSet.builder(0, 2);
        flagSetBuilder.addCollectionProvider(cachedAppFlags);
        flagSetBuilder.addCollectionProvider(hubFlags);
        ProviderSet flagSet = flagSetBuilder.build();
        this.flagHolder = Provider.of(new SetBackedFactory(flagSet, 14));
        this.resetHandle = new EventHubFactory(scheduler, 0);
        this.defaultHandle = new DefaultFactory();
        this.metricsHandle = new EventHubFactory(scheduler, 3);
        EventHubFactory hubExtras = new EventHubFactory(scheduler, 8);
        // The (0, 1) sizing matches the single collection provider, hubExtras.
        ConfigHolder extrasSetBuilder = ProviderSet.builder(0, 1);
        extrasSetBuilder.addCollectionProvider(hubExtras);
        ProviderSet extrasSet = extrasSetBuilder.build();
        this.extrasProvider = Provider.of(new SetBackedFactory(extrasSet, 7));
        this.timeoutHolder = new ConstantFactory(25);
        this.retryLimitHolder = new ConstantFactory(23);
    }

    @Override
    public final RequestRunner getRequestRunner() {
        // The cast is checked at run time. If requestRunnerProvider yields anything other than a
        // RequestRunner, this throws ClassCastException. Each call goes through get() again.
        return (RequestRunner) requestRunnerProvider.get();
    }

    @Override
    public final ClientConfig getClientConfig() {
        // context.clientConfig is read again on each call, so a value set on the context after
        // construction is seen here. The value passes through Checks.requireProvided before it is
        // returned.
        ClientConfig config = context.clientConfig;
        Checks.requireProvided(config);
        return config;
    }

    @Override
    public final EventRecords getEventRecords() {
        // This returns scheduler.eventRecords as it stands on each call. Unlike getClientConfig,
        // no check is applied to it first.
        return scheduler.eventRecords;
    }
}
