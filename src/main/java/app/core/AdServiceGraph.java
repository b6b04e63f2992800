/*
 * Builds, in one constructor, a fixed graph of provider and factory objects for ad loading, then
 * serves a runtime component, the app config and a stats sink from it. Its inputs are the parent
 * AppGraph's providers, the context, the event hub and three sources. It links them into ordered
 * lists, list pairs and string-keyed maps. A few instances, such as contextHolder, sessionStore,
 * stateStore, bufferZip, fileGate and rendererTuple, are created once and passed to many
 * consumers, so they are shared across branches of the graph. Each local must exist before the
 * factory that takes it, which fixes the order of the constructor's steps. getRuntimeComponent
 * only calls get on the provider assembled last from these pieces.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Wires the ad loading providers together and exposes the runtime component.
 */
public final class AdServiceGraph extends ServiceBase {

    /**
     * Field initializers run before the constructor body, so self already refers to this instance
     * when the body later passes this into ScopeKey.of.
     */
    public final AdServiceGraph self = this;
    /**
     * The parent graph; nearly every factory below takes one or more of its providers, so this
     * graph reuses the parent's instances rather than creating its own.
     */
    public final AppGraph appComponent;
    /**
     * Kept for getConfig, which reads appConfig from it on each call; the constructor also wraps
     * it once in contextHolder.
     */
    public final AndroidContext context;
    /**
     * Kept for getStatsSink; the constructor also passes it to every HandlerFactory and to the
     * timer and batch objects.
     */
    public final EventHub eventBus;
    public final ContextHolder contextHolder;
    /**
     * Public provider fields built early in the constructor are also read by later steps in the
     * same constructor, so each must be assigned before its first use.
     */
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final Provider networkProvider;
    public final Provider interstitialProvider;
    public final Provider queueProvider;
    /**
     * Holds bindings as its only individual entry and an empty collection list; built at
     * construction and also wrapped by configLookup.
     */
    public final ListProviderPair providerList;
    public final Provider timerProvider;
    public final Provider loaderProvider;
    public final Provider configProvider;
    /**
     * Assigned near the end of the constructor, after every factory it depends on;
     * getRuntimeComponent is its only reader here.
     */
    public final Provider runtimeComponentProvider;
    public final ListenerFactory listenerFactory;
    public final ConfigRef defaultFactory;
    public final ConvertingProviderFactory cookieSetter;
    public final ListenerFactory scopeFactory;
    public final HandlerFactory pageLoader;
    public final SettingsKey versionStore;
    public final HandlerFactory hostFactory;
    public final MapFactory mapFactory;
    public final Provider appContext;
    public final ListenerFactory clockMonitor;
    public final HandlerFactory inflightLimiter;
    public final ConfigRef fallbackFactory;
    public final ConvertingProviderFactory tierSetter;
    public final Provider lookupProvider;
    public final ListenerFactory sessionFactory;
    public final HandlerFactory gateFactory;
    public final ConfigRef retryPolicy;
    public final ConfigRef sizePolicy;
    public final HandlerFactory topicFactory;
    public final Provider lifecycleProvider;
    public final Provider consentProvider;
    public final Provider measurementProvider;
    public final Provider tracerProvider;
    public final ListenerFactory wrapperFactory;
    public final HandlerFactory shutdownFactory;
    public final ConfigRef batchFactory;
    public final Provider sampleProvider;
    public final Provider flagProvider;
    public final Provider reportProvider;
    public final HandlerFactory queueFactory;
    public final EmptySink emptySink;
    public final HandlerFactory bufferFactory;
    public final Provider throttleFactory;
    public final ConfigRef delayFactory;
    public final ConfigRef intervalPolicy;

    /**
     * Each of the four source and registry parameters is used exactly once: fileSource by
     * fileScope, hostSource by hostRepository, viewSource by viewScope and registry by
     * wrapperFactory. The other parameters feed many factories.
     */
    public AdServiceGraph(AppGraph appComponent, RegistryHolder registry, EventHub eventBus, AndroidContext context, HostSource hostSource, FileSource fileSource, ViewSource viewSource) {
        this.appComponent = appComponent;
        this.context = context;
        this.eventBus = eventBus;
        // One ContextHolder is shared by every factory that takes a context holder, so they all
        // see the same wrapper rather than separate copies.
        this.contextHolder = new ContextHolder(context);
        // signalsProvider is handed on to adRequest, signalScope, configProvider,
        // interstitialLoader and adNetwork, so all of them receive this one provider object.
        this.signalsProvider = Provider.of(new ServiceLookup(appComponent.workerProvider, 26));
        this.rendererProvider = Provider.of(new ViewFactoryHolder(this.contextHolder, 2));
        // bindings is one shared instance used by sessionStore, adRequest, attributionPair and
        // webSession, and it is also the only entry in providerList.
        ConfigRef bindings = ConfigBindings.instance;
        // sessionStore is reused by sessionZip, scopedSession, stateLoader, firstPartyRenderer,
        // interstitialLoader and adRequest, so they share one provider.
        Provider sessionStore = Provider.of(new SessionProviderFactory(appComponent.serviceRef, appComponent.stateProvider, appComponent.appStateKey, contextHolder, rendererProvider, bindings, appComponent.clockProvider, appComponent.tierProvider));
        Provider statePair = Provider.of(new PairProviderFactory(appComponent.backgroundProvider, appComponent.appStateKey, contextHolder, 0));
        // stateStore combines the background provider with statePair; it backs every MapFactory or
        // ConvertingProviderFactory built over state below, including public fields such as
        // mapFactory, tierSetter and lifecycleProvider.
        Provider stateStore = Provider.of(new ZippedProviderFactory(appComponent.backgroundProvider, statePair, 10));
        MapFactory stateMap = new MapFactory(stateStore, 2);
        ListenerFactory serviceListener = new ListenerFactory(appComponent.serviceRef, 24);
        Provider streamReader = Provider.of(StreamReaderHelper.instance);
        // repository is built from serviceListener and streamReader, which are both reused later
        // by pipeline; repository itself also feeds fileGate, repositoryBinding and
        // firstPartyGraph.
        Provider repository = Provider.of(new RepositoryProviderFactory(appComponent.serviceRef, serviceListener, appComponent.executorRef, ConfigDefaults.instance, streamReader, 6));
        // fileScope wraps fileSource once; fileGate and fileMapper both take this same key.
        ScopeKey fileScope = ScopeKey.wrap(fileSource);
        // fileGate is the common base for several wrappers: fileListener here, fileDelay,
        // fileDelayed, appContext, lookupProvider and measurementProvider, each built over it with
        // a different integer argument.
        Provider fileGate = Provider.of(new GateFactory(repository, fileScope, 1));
        Provider fileListener = Provider.of(new ListenerFactory(fileGate, 1));
        Provider store = Provider.of(new StoreProviderFactory(appComponent.serviceRef, contextHolder, appComponent.executorRef, appComponent.clientProvider, appComponent.idProvider, appComponent.workerProvider, appComponent.inspectorProvider));
        Provider storeMap = Provider.of(new MapFactory(store, 25));
        Provider eventsMap = Provider.of(new MapFactory(appComponent.eventsProvider, 23));
        Provider sessionZip = Provider.of(new ZippedProviderFactory(sessionStore, appComponent.stateProvider, 24));
        Provider sessionListener = Provider.of(new ListenerFactory(sessionZip, 2));
        // bufferZip is shared by many ListenerFactory instances, both the locals here and the
        // public listener fields near the end of the constructor, each created with its own
        // integer argument.
        Provider bufferZip = Provider.of(new ZippedProviderFactory(appComponent.bufferProvider, appComponent.scopeKey, 26));
        ListenerFactory bufferListener = new ListenerFactory(bufferZip, 13);
        HandlerFactory eventHandler = new HandlerFactory(eventBus, 11);
        // networkProvider must be assigned before networkListener reads it on the next line and
        // before networkObserver uses it later.
        this.networkProvider = Provider.of(new PairProviderFactory(appComponent.inspectorProvider, contextHolder, rendererProvider, 2));
        ListenerFactory networkListener = new ListenerFactory(this.networkProvider, 19);
        TimedProviderFactory lookupTimer = new TimedProviderFactory(appComponent.serviceRef, appComponent.lookupProvider, 0);
        Provider lookupResolver = Provider.of(new ResolvingFactory(lookupTimer, 18));
        Provider networkStateZip = Provider.of(new ZippedProviderFactory(appComponent.serviceRef, appComponent.networkStateProvider, 28));
        Provider networkStateListener = Provider.of(new ListenerFactory(networkStateZip, 22));
        // The capacities match what is added: eight individual entries go into providers and two
        // into collectionProviders.
        List providers = new ArrayList<>(8);
        List collectionProviders = new ArrayList<>(2);
        providers.add(stateMap);
        providers.add(fileListener);
        providers.add(storeMap);
        providers.add(eventsMap);
        providers.add(sessionListener);
        // Adds to the two lists are interleaved, but each list keeps only its own order, so
        // providers runs stateMap, fileListener, storeMap, eventsMap, sessionListener,
        // networkListener, lookupResolver, networkStateListener.
        collectionProviders.add(bufferListener);
        collectionProviders.add(eventHandler);
        providers.add(networkListener);
        providers.add(lookupResolver);
        providers.add(networkStateListener);
        // The first list of a ListProviderPair takes individually added entries and the second
        // takes collection entries, matching how ListProviderBuilder's add and addCollection are
        // used later.
        ListProviderPair requestSet = new ListProviderPair(providers, collectionProviders);
        // requestListed feeds adRequest and is reused at the end by networkRequestBinding, so both
        // see the same listed factory.
        ListedProviderFactory requestListed = new ListedProviderFactory(requestSet, 11);
        AdRequestFactory adRequest = new AdRequestFactory(appComponent.scopeKey, appComponent.serviceRef, appComponent.executorRef, contextHolder, bindings, signalsProvider, sessionStore, appComponent.executorProvider, appComponent.optionsProvider, requestListed);
        Provider signalsSource = Provider.of(Scheduler.instance);
        Provider rendererSource = Provider.of(RendererFactories.renderer);
        // createMap is sized for the two entries put into it; the same pattern is used for the
        // maps of three, four and one entries below.
        LinkedHashMap kindMap = ResultHelper.createMap(2);
        // Each provider is checked before insertion so that a null value never enters kindMap.
        Checks.checkNotNull(signalsSource, "provider");
        kindMap.put(ComponentKind.SIGNALS, signalsSource);
        Checks.checkNotNull(rendererSource, "provider");
        kindMap.put(ComponentKind.RENDERER, rendererSource);
        ProviderMap kindProviders = new ProviderMap(kindMap);
        // repositoryBinding pairs the shared repository with the two-entry kind map keyed by
        // ComponentKind.
        BoundProviderFactory repositoryBinding = new BoundProviderFactory(repository, kindProviders, 14);
        Provider repositoryResolver = Provider.of(new ResolvingFactory(repositoryBinding, 17));
        List defaultProviders = new ArrayList<>(2);
        // Collections.EMPTY_LIST is an immutable shared list, so noCollections and the other empty
        // lists below must never be added to; any add would throw UnsupportedOperationException.
        List noCollections = Collections.EMPTY_LIST;
        defaultProviders.add(SignalDefaults.instance);
        defaultProviders.add(ConsentDefaults.instance);
        // defaultSet holds two default instances and no collection entries; scopedSession combines
        // it with sessionStore.
        ListProviderPair defaultSet = new ListProviderPair(defaultProviders, noCollections);
        Provider scopedSession = Provider.of(new ScopedProviderFactory(sessionStore, defaultSet, appComponent.backgroundProvider, 0));
        Provider scopedListener = Provider.of(new ListenerFactory(scopedSession, 6));
        ListenerFactory bufferObserver = new ListenerFactory(bufferZip, 17);
        Provider noop = Provider.of(NoopProvider.instance);
        ServiceLookup serviceLookup = new ServiceLookup(appComponent.serviceRef, 1);
        // These bindings nest: flagsBinding feeds clientBinding, which feeds noopBinding.
        // flagsBinding is also reused by pipelineRepository, and noop by pipelineRepository and
        // adNetwork.
        BoundProviderFactory flagsBinding = new BoundProviderFactory(serviceLookup, appComponent.flagsProvider, 19);
        BoundProviderFactory clientBinding = new BoundProviderFactory(flagsBinding, appComponent.clientProvider, 21);
        BoundProviderFactory noopBinding = new BoundProviderFactory(noop, clientBinding, 22);
        Provider noopResolver = Provider.of(new ResolvingFactory(noopBinding, 19));
        // The renderer set lists scopedListener and noopResolver individually, and
        // repositoryResolver and bufferObserver as collection entries, in that order within each
        // list.
        List rendererProviders = new ArrayList<>(2);
        List rendererCollections = new ArrayList<>(2);
        rendererCollections.add(repositoryResolver);
        rendererProviders.add(scopedListener);
        rendererCollections.add(bufferObserver);
        rendererProviders.add(noopResolver);
        ListProviderPair rendererSet = new ListProviderPair(rendererProviders, rendererCollections);
        ListedProviderFactory rendererListed = new ListedProviderFactory(rendererSet, 24);
        // rendererTuple is one of the most shared objects: it feeds rendererZip, pipeline, every
        // renderer factory, interstitialLoader and the runtime graph.
        Provider rendererTuple = Provider.of(new TupleFactory(appComponent.executorProvider, rendererListed, 9));
        ConvertingProviderFactory npaSetter = new ConvertingProviderFactory(appComponent.measurementKey, 13);
        ConvertingProviderFactory inspectorDataSetter = new ConvertingProviderFactory(appComponent.inspectorProvider, 8);
        ConvertingProviderFactory deviceTierSetter = new ConvertingProviderFactory(appComponent.tierProvider, 11);
        // Three setter names map to converters; lookups use these string keys exactly as written,
        // including case.
        LinkedHashMap settingsMap = ResultHelper.createMap(3);
        settingsMap.put("setAppMeasurementNPA", npaSetter);
        settingsMap.put("setInspectorServerData", inspectorDataSetter);
        settingsMap.put("SetDeviceTier", deviceTierSetter);
        ProviderMap settingsProviders = new ProviderMap(settingsMap);
        // interstitialProvider must be assigned here because cookieConverter reads it on the next
        // line; rendererZip, webSession, the gates and the renderer factories use it later.
        this.interstitialProvider = Provider.of(new ProviderWrapperFactory(context, appComponent.serviceRef, 1));
        ConvertingProviderFactory cookieConverter = new ConvertingProviderFactory(this.interstitialProvider, 15);
        ConvertingProviderFactory browserConverter = new ConvertingProviderFactory(appComponent.browserProvider, 12);
        Provider urlOptOut = Provider.of(new ConvertingProviderFactory(appComponent.clientProvider, 5));
        ConvertingProviderFactory verticalOptOut = new ConvertingProviderFactory(appComponent.clientProvider, 6);
        ConvertingProviderFactory consentConfigConverter = new ConvertingProviderFactory(appComponent.serviceRef, 9);
        ConvertingProviderFactory gestureConverter = new ConvertingProviderFactory(appComponent.inspectorProvider, 7);
        ConvertingProviderFactory testModeConverter = new ConvertingProviderFactory(appComponent.inspectorProvider, 16);
        // Unlike its neighbors, this entry is a ValueSource over a fixed consent instance, so the
        // flag map below mixes converters, a value source, a Provider and a ResolvingFactory.
        ValueSource privacyConsent = InstanceProviders.of(ConsentDefaults.consent);
        ServiceLookup topicsLookup = new ServiceLookup(appComponent.serviceRef, 3);
        ResolvingFactory topicsResolver = new ResolvingFactory(topicsLookup, 0);
        ConvertingProviderFactory inflightLimitConverter = new ConvertingProviderFactory(appComponent.clientProvider, 14);
        ConvertingProviderFactory queueCapacityConverter = new ConvertingProviderFactory(appComponent.clientProvider, 10);
        // MapBuilder is sized for exactly the eleven puts that follow.
        MapBuilder flagBuilder = new MapBuilder(11);
        flagBuilder.put("setCookie", cookieConverter);
        flagBuilder.put("setRenderInBrowser", browserConverter);
        flagBuilder.put("contentUrlOptedOutSetting", urlOptOut);
        flagBuilder.put("contentVerticalOptedOutSetting", verticalOptOut);
        flagBuilder.put("setAppMeasurementConsentConfig", consentConfigConverter);
        flagBuilder.put("setInspectorGesture", gestureConverter);
        flagBuilder.put("setTestMode", testModeConverter);
        flagBuilder.put("setPrivacyPreservingApiConsent", privacyConsent);
        flagBuilder.put("invokeGetTopicsApiWithRecordObservation", topicsResolver);
        flagBuilder.put("setZenithTotalInflightAdLimit", inflightLimitConverter);
        flagBuilder.put("setZenithDefaultQueueCapacity", queueCapacityConverter);
        ProviderMap flagProviders = flagBuilder.build();
        // settingsBinding joins the three-entry settings map with the eleven-entry flag map into
        // one binding, which is passed to the runtime graph.
        BoundProviderFactory settingsBinding = new BoundProviderFactory(settingsProviders, flagProviders, 1);
        TripleProviderFactory versionTriple = new TripleProviderFactory(appComponent.versionProvider, appComponent.requestProvider, appComponent.networkStateProvider, 1);
        // queueProvider must be assigned before hostRepository takes it on the next line;
        // recursiveRenderer, interstitialLoader and the runtime graph also use it.
        this.queueProvider = Provider.of(new ProviderWrapperFactory(context, rendererProvider, 0));
        RepositoryProviderFactory hostRepository = new RepositoryProviderFactory(hostSource, appComponent.backgroundProvider, versionTriple, this.queueProvider, appComponent.optionsProvider);
        // hostStore is reused by recursiveRenderer, rendererAdapter, interstitialLoader and
        // loaderProvider.
        Provider hostStore = Provider.of(hostRepository);
        // stateTimer feeds both stateLookup for the timer set and stateLoader for the signal set.
        Provider stateTimer = Provider.of(new TimedProviderFactory(appComponent.serviceRef, appComponent.appStateKey, 9));
        ServiceLookup stateLookup = new ServiceLookup(stateTimer, 22);
        // These five pieces are built now but only collected into timerSet further down, after
        // pipelineListener exists.
        Provider fileDelay = Provider.of(new DelayProviderFactory(fileGate, 27));
        Provider sessionObserver = Provider.of(new ListenerFactory(sessionZip, 3));
        ListenerFactory bufferWatcher = new ListenerFactory(bufferZip, 10);
        HandlerFactory secondaryHandler = new HandlerFactory(eventBus, 2);
        ListenerFactory networkObserver = new ListenerFactory(networkProvider, 20);
        Provider rendererZip = Provider.of(new ZippedProviderFactory(rendererTuple, interstitialProvider, 29));
        // From here to the signal builder each local is one signal contributor. Most are bound or
        // paired with the parent's executor provider and several share
        // appComponent.sharedStateProvider.
        PreferenceStoreFactory cacheStore = new PreferenceStoreFactory(appComponent.cacheProvider, contextHolder, appComponent.serviceRef, appComponent.formatProvider);
        BoundProviderFactory cacheBinding = new BoundProviderFactory(cacheStore, appComponent.executorProvider, 24);
        ServiceLookup appInfoLookup = new ServiceLookup(appComponent.serviceRef, 14);
        TupleFactory appInfoTuple = new TupleFactory(appInfoLookup, appComponent.executorProvider, 4);
        TripleProviderFactory deviceTriple = new TripleProviderFactory(appComponent.sessionProvider, appComponent.idProvider, appComponent.deviceProvider, 2);
        BoundProviderFactory deviceBinding = new BoundProviderFactory(deviceTriple, appComponent.executorProvider, 25);
        ServiceLookup batteryLookup = new ServiceLookup(appComponent.serviceRef, 10);
        BoundProviderFactory batteryBinding = new BoundProviderFactory(batteryLookup, appComponent.executorProvider, 29);
        TripleProviderFactory bannerTriple = new TripleProviderFactory(appComponent.bannerSource, appComponent.bannerProvider, appComponent.sharedStateProvider, 6);
        AdapterFactory interstitialAdapter = new AdapterFactory(appComponent.interstitialSource, appComponent.interstitialProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 4);
        AdapterFactory nativeAdapter = new AdapterFactory(appComponent.nativeSource, appComponent.nativeProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 6);
        TimedProviderFactory cacheTimer = new TimedProviderFactory(appComponent.cacheProvider, appComponent.executorProvider, 6);
        AdapterFactory rewardedAdapter = new AdapterFactory(appComponent.rewardedSource, appComponent.rewardedProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 7);
        TimedProviderFactory appOpenTimer = new TimedProviderFactory(appComponent.appOpenProvider, appComponent.executorProvider, 5);
        TripleProviderFactory overlayTriple = new TripleProviderFactory(appComponent.overlayProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 5);
        ServiceLookup pingLookup = new ServiceLookup(appComponent.pingProvider, 15);
        TupleFactory pingTuple = new TupleFactory(pingLookup, appComponent.executorProvider, 5);
        TimedProviderFactory lookupServiceTimer = new TimedProviderFactory(appComponent.lookupProvider, appComponent.serviceRef, 7);
        TupleFactory lookupTuple = new TupleFactory(lookupServiceTimer, appComponent.executorProvider, 7);
        ServiceLookup executorLookup = new ServiceLookup(appComponent.executorProvider, 9);
        ServiceLookup browserLookup = new ServiceLookup(appComponent.browserProvider, 13);
        TupleFactory browserTuple = new TupleFactory(browserLookup, appComponent.executorProvider, 3);
        AdapterFactory reportingAdapter = new AdapterFactory(appComponent.reportingSource, appComponent.reportingProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 2);
        ServiceLookup localeLookup = new ServiceLookup(appComponent.serviceRef, 17);
        TupleFactory localeTuple = new TupleFactory(localeLookup, appComponent.executorProvider, 8);
        ScopeKey viewScope = ScopeKey.wrap(viewSource);
        InstanceMapper viewMapper = new InstanceMapper(viewScope, 2);
        BoundProviderFactory viewBinding = new BoundProviderFactory(viewMapper, appComponent.executorProvider, 27);
        PairProviderFactory attributionPair = new PairProviderFactory(appComponent.attributionProvider, contextHolder, bindings, 4);
        BoundProviderFactory attributionBinding = new BoundProviderFactory(attributionPair, appComponent.executorProvider, 28);
        ServiceLookup executorSetLookup = new ServiceLookup(appComponent.executorProvider, 8);
        ServiceLookup inspectorLookup = new ServiceLookup(appComponent.inspectorProvider, 12);
        TupleFactory inspectorTuple = new TupleFactory(inspectorLookup, appComponent.executorProvider, 2);
        ViewFactoryHolder contextViews = new ViewFactoryHolder(contextHolder, 4);
        TupleFactory contextViewTuple = new TupleFactory(contextViews, appComponent.executorProvider, 1);
        ContextBoundFactory userAgentFactory = new ContextBoundFactory(contextHolder, appComponent.userAgentProvider, 1);
        BoundProviderFactory userAgentBinding = new BoundProviderFactory(userAgentFactory, appComponent.executorProvider, 23);
        TripleProviderFactory adapterTriple = new TripleProviderFactory(appComponent.adapterSource, appComponent.adapterProvider, appComponent.sharedStateProvider, 4);
        PairProviderFactory executorPair = new PairProviderFactory(appComponent.serviceRef, contextHolder, appComponent.executorRef, 6);
        TupleFactory executorTuple = new TupleFactory(executorPair, appComponent.executorProvider, 6);
        AdapterFactory videoAdapter = new AdapterFactory(appComponent.videoSource, appComponent.videoProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 3);
        ServiceLookup packageLookup = new ServiceLookup(appComponent.serviceRef, 11);
        TupleFactory packageTuple = new TupleFactory(packageLookup, appComponent.serviceRef, 0);
        AdapterFactory queryInfoAdapter = new AdapterFactory(appComponent.queryInfoSource, appComponent.queryInfoProvider, appComponent.sharedStateProvider, appComponent.executorProvider, 5);
        ServiceLookup displayLookup = new ServiceLookup(appComponent.serviceRef, 7);
        BoundProviderFactory displayBinding = new BoundProviderFactory(displayLookup, appComponent.executorProvider, 26);
        MapFactory stateMapping = new MapFactory(stateStore, 29);
        // stateLoader reuses stateStore, stateTimer, sessionStore and contextHolder, tying the
        // signal set to the same state and session instances as the request set.
        LoaderFactory stateLoader = new LoaderFactory(appComponent.serviceRef, stateMapping, appComponent.visibilityProvider, stateStore, stateTimer, contextHolder, sessionStore, appComponent.adSizeProvider, appComponent.bidProvider);
        PairProviderFactory bidPair = new PairProviderFactory(appComponent.backgroundProvider, contextHolder, appComponent.bidProvider, 3);
        List configProviders = new ArrayList<>(1);
        List noConfigCollections = Collections.EMPTY_LIST;
        configProviders.add(bindings);
        // providerList is assigned before configLookup wraps it on the next line.
        this.providerList = new ListProviderPair(configProviders, noConfigCollections);
        ServiceLookup configLookup = new ServiceLookup(this.providerList, 6);
        ContextSourceFactory contextSource = new ContextSourceFactory(context, 0);
        ResolvingFactory contextResolver = new ResolvingFactory(contextSource, 20);
        InstanceMapper fileMapper = new InstanceMapper(fileScope, 3);
        ContextBoundFactory stateFactory = new ContextBoundFactory(contextHolder, appComponent.appStateKey, 2);
        // clockStore is wrapped in Provider.of because clockTimer below takes it as its first
        // argument.
        Provider clockStore = Provider.of(new PreferenceStoreFactory(appComponent.clockProvider, appComponent.serviceRef, contextHolder, appComponent.bidProvider, 1));
        TimedProviderFactory clockTimer = new TimedProviderFactory(clockStore, appComponent.executorProvider, 2);
        Provider sessionLookup = Provider.of(new ServiceLookup(appComponent.sessionProvider, 4));
        SessionProviderFactory webSession = new SessionProviderFactory(appComponent.executorProvider, bindings, appComponent.uriProvider, interstitialProvider, contextHolder, sessionLookup, appComponent.sessionProvider, appComponent.webViewProvider);
        ServiceLookup rendererLookup = new ServiceLookup(rendererProvider, 16);
        TripleProviderFactory formatTriple = new TripleProviderFactory(appComponent.serviceRef, appComponent.formatProvider, appComponent.executorProvider, 3);
        NetworkFactory topicsNetwork = new NetworkFactory(appComponent.clientProvider, appComponent.serviceRef, appComponent.executorProvider, topicsLookup, contextHolder, appComponent.executorRef, 4);
        // The builder's arguments match its contents: 39 add calls and 2 addCollection calls
        // follow.
        ListProviderBuilder signalBuilder = new ListProviderBuilder(39, 2);
        signalBuilder.add(cacheBinding);
        signalBuilder.add(appInfoTuple);
        signalBuilder.add(deviceBinding);
        signalBuilder.add(batteryBinding);
        signalBuilder.add(bannerTriple);
        signalBuilder.add(interstitialAdapter);
        signalBuilder.add(nativeAdapter);
        signalBuilder.add(cacheTimer);
        signalBuilder.add(rewardedAdapter);
        signalBuilder.add(appOpenTimer);
        signalBuilder.add(overlayTriple);
        signalBuilder.add(pingTuple);
        signalBuilder.add(lookupTuple);
        signalBuilder.add(executorLookup);
        signalBuilder.add(browserTuple);
        signalBuilder.add(reportingAdapter);
        signalBuilder.add(localeTuple);
        signalBuilder.add(viewBinding);
        signalBuilder.add(attributionBinding);
        // executorSetLookup and packageTuple are the only collection entries of the signal set;
        // every other entry is added individually.
        signalBuilder.addCollection(executorSetLookup);
        signalBuilder.add(inspectorTuple);
        signalBuilder.add(contextViewTuple);
        signalBuilder.add(userAgentBinding);
        signalBuilder.add(adapterTriple);
        signalBuilder.add(executorTuple);
        signalBuilder.add(videoAdapter);
        signalBuilder.addCollection(packageTuple);
        signalBuilder.add(queryInfoAdapter);
        signalBuilder.add(displayBinding);
        signalBuilder.add(stateLoader);
        signalBuilder.add(bidPair);
        signalBuilder.add(configLookup);
        signalBuilder.add(contextResolver);
        signalBuilder.add(fileMapper);
        signalBuilder.add(stateFactory);
        signalBuilder.add(clockTimer);
        // The parent's custom provider is added as is, without a wrapper built in this graph.
        signalBuilder.add(appComponent.customProvider);
        signalBuilder.add(webSession);
        signalBuilder.add(rendererLookup);
        signalBuilder.add(formatTriple);
        signalBuilder.add(topicsNetwork);
        // build turns the builder into a ListProviderPair with the same two-part layout as the
        // hand-built sets above.
        ListProviderPair signalSet = signalBuilder.build();
        // signalScope scopes the signal set under signalsProvider; pipeline is its only consumer.
        ScopedProviderFactory signalScope = new ScopedProviderFactory(appComponent.serviceRef, signalSet, signalsProvider, 1);
        // bidStore feeds bidMap here and the public consentProvider later.
        Provider bidStore = Provider.of(new PreferenceStoreFactory(appComponent.backgroundProvider, appComponent.adSizeProvider, contextHolder, rendererProvider, 0));
        Provider bidMap = Provider.of(new MapFactory(bidStore, 5));
        List noBidProviders = Collections.EMPTY_LIST;
        List bidCollections = new ArrayList<>(1);
        bidCollections.add(bidMap);
        // bidSet has no individual entries and a single collection entry, bidMap.
        ListProviderPair bidSet = new ListProviderPair(noBidProviders, bidCollections);
        Provider bidListed = Provider.of(new ListedProviderFactory(bidSet, 16));
        // pipeline gathers rendererTuple, rendererZip, signalScope, serviceListener, streamReader
        // and bidListed. It is reused directly by the runtime graph and, through
        // pipelineRepository, by pipelineStore.
        PipelineFactory pipeline = new PipelineFactory(rendererTuple, appComponent.executorRef, appComponent.jsonProvider, serviceListener, appComponent.keyProvider, rendererZip, appComponent.clientProvider, streamReader, signalScope, contextHolder, bidListed);
        RepositoryProviderFactory pipelineRepository = new RepositoryProviderFactory(appComponent.serviceRef, pipeline, noop, flagsBinding, appComponent.clientProvider);
        // pipelineStore feeds pipelineListener in the timer set and the public flagProvider.
        Provider pipelineStore = Provider.of(new BoundProviderFactory(pipelineRepository, appComponent.clientProvider, 20));
        Provider pipelineListener = Provider.of(new ListenerFactory(pipelineStore, 29));
        // Capacities match the five individual and two collection entries added below.
        List timerProviders = new ArrayList<>(5);
        List timerCollections = new ArrayList<>(2);
        timerProviders.add(stateLookup);
        timerProviders.add(fileDelay);
        timerProviders.add(sessionObserver);
        timerCollections.add(bufferWatcher);
        timerCollections.add(secondaryHandler);
        timerProviders.add(networkObserver);
        timerProviders.add(pipelineListener);
        ListProviderPair timerSet = new ListProviderPair(timerProviders, timerCollections);
        // timerProvider must be assigned before interstitialLoader reads it further down.
        this.timerProvider = Provider.of(new BoundProviderFactory(eventBus, timerSet, 8));
        ContextSourceFactory loaderContext = new ContextSourceFactory(context, 1);
        Provider registryDefaults = Provider.of(DefaultRegistry.instance);
        // loaderProvider must be assigned before rendererAdapter and interstitialLoader read it.
        this.loaderProvider = Provider.of(new LoaderFactory(hostStore, appComponent.executorRef, stateMapping, appComponent.visibilityProvider, appComponent.serviceRef, loaderContext, registryDefaults, appComponent.backgroundProvider, appComponent.clockProvider));
        // This hands out the graph before the constructor has finished. At this point
        // runtimeComponentProvider and every field assigned after it are still null.
        ScopeKey selfScope = ScopeKey.of(this);
        // selfScope goes to interstitialGate, firstPartyRenderer and thirdPartyGate, so all three
        // hold the partly built graph.
        GateFactory interstitialGate = new GateFactory(interstitialProvider, selfScope, 3);
        TimedProviderFactory sessionTimer = new TimedProviderFactory(sessionLookup, appComponent.sessionProvider, 1);
        RendererFactory rtbRenderer = new RendererFactory(rendererTuple, appComponent.rtbAdapterProvider, interstitialGate, sessionTimer, 1);
        // configProvider must be assigned before firstPartyGraph takes it on the next lines.
        this.configProvider = Provider.of(new TripleProviderFactory(appComponent.serviceRef, appComponent.executorProvider, signalsProvider, 0));
        MapFactory queueMap = new MapFactory(appComponent.queueSource, 28);
        // firstPartyGraph also reuses repository, the one first built for the request set.
        Provider firstPartyGraph = Provider.of(new GraphFactory(interstitialProvider, appComponent.clockProvider, this.configProvider, appComponent.executorRef, appComponent.loaderSource, repository, queueMap, appComponent.preloadProvider, appComponent.queueLimitProvider, appComponent.networkStateProvider, appComponent.orientationProvider, 3));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfScope, interstitialProvider, appComponent.displayProvider, firstPartyGraph, contextHolder, appComponent.executorRef, appComponent.preloadProvider, sessionStore, appComponent.networkStateProvider);
        ContextSourceFactory recursiveContext = new ContextSourceFactory(context, 2);
        HandlerFactory recursiveHandler = new HandlerFactory(eventBus, 14);
        // recursiveRenderer builds its own context source and handler but shares hostStore and
        // queueProvider with the other loaders.
        RepositoryProviderFactory recursiveRenderer = new RepositoryProviderFactory(appComponent.scopeKey, recursiveContext, recursiveHandler, hostStore, queueProvider, 10);
        GateFactory thirdPartyGate = new GateFactory(interstitialProvider, selfScope, 2);
        RendererFactory thirdPartyRenderer = new RendererFactory(rendererTuple, appComponent.rtbAdapterProvider, appComponent.thirdPartyAdapterProvider, thirdPartyGate, 9);
        // Four renderer factories are registered under fixed string keys; a lookup must use these
        // exact names.
        LinkedHashMap rendererMap = ResultHelper.createMap(4);
        rendererMap.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMap.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMap.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMap.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ProviderMap rendererProviderMap = new ProviderMap(rendererMap);
        // rendererResolver is shared by rendererAdapter and interstitialLoader, so both resolve
        // renderers through the same map.
        Provider rendererResolver = Provider.of(new ResolvingFactory(rendererProviderMap, 7));
        AdapterFactory rendererAdapter = new AdapterFactory(appComponent.executorProvider, rendererResolver, hostStore, loaderProvider, 1);
        InterstitialLoaderFactory interstitialLoader = new InterstitialLoaderFactory(appComponent.serviceRef, rendererTuple, hostStore, timerProvider, loaderProvider, appComponent.optionsProvider, rendererResolver, appComponent.executorProvider, queueProvider, signalsProvider, rendererAdapter, sessionStore);
        MapFactory stateObserverMap = new MapFactory(stateStore, 3);
        Provider fileDelayed = Provider.of(new DelayProviderFactory(fileGate, 29));
        List loaderProviders = new ArrayList<>(2);
        List noLoaderCollections = Collections.EMPTY_LIST;
        loaderProviders.add(stateObserverMap);
        loaderProviders.add(fileDelayed);
        ListProviderPair loaderSet = new ListProviderPair(loaderProviders, noLoaderCollections);
        // loaderListed combines a state map and a delayed file gate, with no collection entries;
        // it feeds the runtime graph.
        Provider loaderListed = Provider.of(new ListedProviderFactory(loaderSet, 15));
        ListenerFactory networkServiceListener = new ListenerFactory(appComponent.serviceRef, 27);
        ListenerFactory networkSourceListener = new ListenerFactory(appComponent.networkSource, 28);
        // networkRepository feeds both networkBinding and interstitialNetworkBinding, so the
        // service and interstitial listeners share one repository.
        RepositoryProviderFactory networkRepository = new RepositoryProviderFactory(appComponent.serviceRef, appComponent.networkKey, networkSourceListener, appComponent.networkConfigProvider, appComponent.workerProvider);
        BoundProviderFactory networkBinding = new BoundProviderFactory(networkServiceListener, networkRepository, 18);
        ListenerFactory interstitialListener = new ListenerFactory(interstitialProvider, 25);
        BoundProviderFactory interstitialNetworkBinding = new BoundProviderFactory(interstitialListener, networkRepository, 16);
        NetworkFactory adNetwork = new NetworkFactory(appComponent.serviceRef, contextHolder, interstitialNetworkBinding, appComponent.executorProvider, noop, signalsProvider, 1);
        LinkedHashMap networkMap = ResultHelper.createMap(1);
        networkMap.put("Network", adNetwork);
        // The one-entry network map uses LazyProviderMap rather than the ProviderMap used for the
        // other string-keyed maps.
        LazyProviderMap networkProviders = new LazyProviderMap(networkMap);
        BoundProviderFactory networkRequestBinding = new BoundProviderFactory(networkProviders, requestListed, 17);
        // The runtime graph is assigned last among the constructor's main steps because it takes
        // adRequest, settingsBinding, interstitialLoader, pipeline and the network bindings, which
        // must all already exist.
        this.runtimeComponentProvider = Provider.of(new GraphFactory(adRequest, contextHolder, rendererTuple, settingsBinding, interstitialLoader, loaderListed, ScopeKey.EMPTY, networkBinding, pipeline, networkRequestBinding, queueProvider));
        // The public fields from here on are built from the same shared bases (bufferZip,
        // eventBus, stateStore, fileGate, bidStore, sessionZip, networkStateZip, pipelineStore),
        // so they share those instances with the runtime graph.
        this.listenerFactory = new ListenerFactory(bufferZip, 11);
        this.defaultFactory = new ConfigRef(20);
        this.cookieSetter = new ConvertingProviderFactory(stateStore, 29);
        this.scopeFactory = new ListenerFactory(bufferZip, 9);
        this.pageLoader = new HandlerFactory(eventBus, 5);
        this.versionStore = new SettingsKey(context);
        this.hostFactory = new HandlerFactory(eventBus, 10);
        this.mapFactory = new MapFactory(stateStore, 0);
        this.appContext = Provider.of(new DelayProviderFactory(fileGate, 28));
        this.clockMonitor = new ListenerFactory(bufferZip, 16);
        this.inflightLimiter = new HandlerFactory(eventBus, 4);
        this.fallbackFactory = new ConfigRef(22);
        this.tierSetter = new ConvertingProviderFactory(stateStore, 28);
        this.lookupProvider = Provider.of(new DelayProviderFactory(fileGate, 26));
        this.sessionFactory = new ListenerFactory(bufferZip, 15);
        this.gateFactory = new HandlerFactory(eventBus, 1);
        this.retryPolicy = new ConfigRef(24);
        this.sizePolicy = new ConfigRef(26);
        this.topicFactory = new HandlerFactory(eventBus, 13);
        this.lifecycleProvider = Provider.of(new MapFactory(stateStore, 1));
        this.consentProvider = Provider.of(new MapFactory(bidStore, 4));
        this.measurementProvider = Provider.of(new ListenerFactory(fileGate, 0));
        this.tracerProvider = Provider.of(new ListenerFactory(sessionZip, 4));
        // The only use of the registry parameter; this ListenerFactory takes the registry and
        // bufferZip rather than an integer argument.
        this.wrapperFactory = new ListenerFactory(registry, bufferZip);
        this.shutdownFactory = new HandlerFactory(eventBus, 6);
        // Unlike the other ConfigRef fields, this one is built from the event hub instead of an
        // integer.
        this.batchFactory = new ConfigRef(eventBus);
        this.sampleProvider = Provider.of(new ListenerFactory(networkStateZip, 21));
        this.flagProvider = Provider.of(new ServiceLookup(pipelineStore, 0));
        ListenerFactory reportListener = new ListenerFactory(bufferZip, 14);
        HandlerFactory reportHandler = new HandlerFactory(eventBus, 12);
        // The builder arguments match its contents: no individual entries and two collection
        // entries.
        ListProviderBuilder reportBuilder = ListProviderPair.builder(0, 2);
        reportBuilder.addCollection(reportListener);
        reportBuilder.addCollection(reportHandler);
        ListProviderPair reportSet = reportBuilder.build();
        this.reportProvider = Provider.of(new ListedProviderFactory(reportSet, 14));
        this.queueFactory = new HandlerFactory(eventBus, 0);
        this.emptySink = new EmptySink();
        this.bufferFactory = new HandlerFactory(eventBus, 3);
        HandlerFactory throttleHandler = new HandlerFactory(eventBus, 8);
        // The builder arguments match its contents: no individual entries and one collection
        // entry.
        ListProviderBuilder throttleBuilder = ListProviderPair.builder(0, 1);
        throttleBuilder.addCollection(throttleHandler);
        ListProviderPair throttleSet = throttleBuilder.build();
        this.throttleFactory = Provider.of(new ListedProviderFactory(throttleSet, 7));
        this.delayFactory = new ConfigRef(25);
        this.intervalPolicy = new ConfigRef(23);
    }

    @Override
    public final RuntimeComponent getRuntimeComponent() {
        // Calls get on the runtime graph provider on each invocation; the cast throws
        // ClassCastException if the result is not a RuntimeComponent.
        return (RuntimeComponent) runtimeComponentProvider.get();
    }

    @Override
    public final AppConfig getConfig() {
        // The config is read from the context on each call rather than cached, and checkNotNull
        // rejects a missing config before it is returned.
        AppConfig config = context.appConfig;
        Checks.checkNotNull(config);
        return config;
    }

    @Override
    public final StatsSink getStatsSink() {
        // Returns the event hub's statsSink field directly, without a null check.
        return eventBus.statsSink;
    }
}
