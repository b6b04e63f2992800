/*
 * Assembles a child dependency scope on top of a parent AppGraph and a ModuleSet, with scope keys
 * taken from one DocFile. The constructor builds each provider once, in dependency order, and
 * keeps the shared ones in public final fields. Most sets are ListProviderPair objects. Each pairs
 * providers that give one entry each with providers that give a whole collection, which
 * listenerSet() mirrors with add versus addAll. listenerSet() and viewController() read those
 * fields through get() at call time. viewController() then combines doc values, provider results
 * and the ActivityHolder into a ViewController.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Every field is final and assigned in the constructor, so the two methods below can rely on all
 * providers existing once construction has returned.
 */
public final class AdsComponent extends BaseComponent {
    public final AppGraph parentComponent;
    public final ModuleSet moduleSet;
    /**
     * Built from handlerFactory, futureFactory, publisherFactory and the parent's executor and
     * engine. It is zipped with listenerFactory under tags 6, 5 and 7 for the interceptor, result
     * and timer sets, and it is passed as is to requestProvider.
     */
    public final Provider cacheProvider;
    public final Provider interceptorProvider;
    /**
     * Wraps NoopProvider.INSTANCE in Provider.cached. Eight separate zipped providers, tags 13 to
     * 20, pair it with the parent executor: one each for the loader, emitter, scheduler, result,
     * dispatch, adapter, consumer and binding lists. viewController() also reads it directly as a
     * HandlerSet.
     */
    public final Provider handlerProvider;
    /**
     * viewController() reads this as RetentionSettings for ControllerParams.
     */
    public final Provider settingsProvider;
    /**
     * Feeds seven uncached MapFactory wrappers, tags 7 to 13: loader, emitter, scheduler, result,
     * listener, extra dispatch and state, in tag order. listenerSet() also reads it directly and
     * tags the result with Markers.PRIMARY.
     */
    public final Provider sessionProvider;
    public final Provider emitterProvider;
    public final Provider loaderProvider;
    public final Provider refreshProvider;
    /**
     * Built from refreshProvider, so that field must be assigned first. It appears converted in
     * the result items (tag 20) and, bound to contextHolder, in the listener items (tag 21).
     * listenerSet() pairs it with Markers.ALTERNATE.
     */
    public final Provider sinkProvider;
    public final Provider resultProvider;
    /**
     * The doc given to the constructor. It backs the four ModuleScopeKey objects, and the methods
     * read it again for requestConfig, responseConfig and label, and for a new result buffer on
     * each viewController() call.
     */
    public final DocFile inputs;
    public final ActivityHolder contextHolder;
    public final Provider stateProvider;
    public final Provider viewProvider;
    public final Provider bindingProvider;
    /**
     * Forwards over the tag-0 key, resultProvider and the two dispatch lists. It is wrapped by
     * converters in the output collections (tag 18), the listener collections through
     * contextHolder (tag 19) and the timer collections (tag 22).
     */
    public final Provider dispatcherProvider;
    public final Provider callbackProvider;
    public final Provider adapterProvider;
    public final Provider fetchProvider;
    public final Provider outputProvider;
    public final Provider schedulerProvider;
    public final Provider timerProvider;
    public final Provider requestProvider;
    /**
     * loaderFactory receives this holder before the holder has a delegate. viewController() passes
     * it on only through Provider.lazy.
     */
    public final LifecycleHolder lifecycle;

    // Wires the scoped providers of this component from the parent graph and module set.
    public AdsComponent(
            AppGraph parentComponent,
            ModuleSet moduleSet,
            DocFile doc,
            ActivityHolder contextHolder) {
        this.parentComponent = parentComponent;
        this.moduleSet = moduleSet;
        this.contextHolder = contextHolder;
        this.inputs = doc;
        // The same doc backs four ModuleScopeKey instances, tagged 0 to 3. This one (tag
        // 0) is passed to most of the factories below.
        ModuleScopeKey moduleScopeKey = new ModuleScopeKey(doc, 0);
        Provider contextProvider = moduleSet.contextProvider;
        ConfigRef configRef = parentComponent.configRef;
        // combinedFactory is read twice. MapFactory tag 21 turns it into convertFactory for the
        // interceptor items, and tag 22 turns it into the callbackProvider field.
        Provider combinedFactory = Provider.cached(new ScopedProviderFactory(contextProvider, moduleScopeKey, 1));
        Provider convertFactory = Provider.cached(new MapFactory(combinedFactory, 21));
        // This local holds the parent's settingsProvider and shadows the field. The field is only
        // assigned later, from responseConfigKey.
        Provider settingsProvider = parentComponent.settingsProvider;
        // This is the only reader of the parent settings provider held in the shadowing local.
        // handlerFactory then feeds both publisherFactory and the cacheProvider field.
        Provider handlerFactory = Provider.cached(new ConvertingProviderFactory(settingsProvider, 17));
        // Besides joining multicastProvider, listenerFactory is the second input of all three
        // cacheProvider zips (tags 5, 6 and 7).
        Provider listenerFactory = Provider.cached(new SingletonProviderFactory(moduleScopeKey, 0));
        AppStateKey appStateKey = parentComponent.appState;
        ConfigRef streamReaderHelper = StreamReaderHelper.DEFAULT;
        // multicastProvider feeds both futureFactory (tag 3) and publisherFactory (tag 4), so it
        // must exist before either, and both must exist before cacheProvider.
        Provider multicastProvider = Provider.cached(new CombinedProviderFactory(appStateKey, listenerFactory, streamReaderHelper, 1));
        ServiceRef serviceRef = parentComponent.service;
        Provider futureFactory = Provider.cached(new ZippedProviderFactory(serviceRef, multicastProvider, 3));
        Provider publisherFactory = Provider.cached(new ZippedProviderFactory(multicastProvider, handlerFactory, 4));
        Provider cacheExecutorProvider = parentComponent.executorProvider;
        Provider engineProvider = parentComponent.engineProvider;
        this.cacheProvider = Provider.cached(new ChainedProviderFactory(handlerFactory, futureFactory, cacheExecutorProvider, publisherFactory, engineProvider, 0));
        Provider compositeProvider = Provider.cached(new ZippedProviderFactory(this.cacheProvider, listenerFactory, 6));
        // This local shadows the field but holds the same provider, so later uses of the bare
        // name, such as cacheProviderInternal, cacheTimerProvider and requestProvider, get the
        // field's value.
        Provider cacheProvider = this.cacheProvider;
        // Not wrapped in Provider.cached. This one instance goes to the session, refresh, sink,
        // fault-combiner, loader and context-executor factories. Here it is also nested twice
        // through ResolvingFactory (tags 14 and 15) to form an interceptor item.
        ContextProviderFactory contextProviderFactory = new ContextProviderFactory(contextHolder, 3);
        ResolvingFactory resolvingFactory = new ResolvingFactory(contextProviderFactory, 14);
        ResolvingFactory interceptorResolver = new ResolvingFactory(resolvingFactory, 15);
        // The items list gets convertFactory and interceptorResolver, and the collections list
        // gets the base and module interceptors plus compositeProvider. Capacities 2 and 3 match
        // those adds. The adds interleave across the two lists, but each list keeps its own add
        // order.
        List interceptorItems = new ArrayList<>(2);
        List interceptorCollections = new ArrayList(3);
        interceptorCollections.add(moduleSet.baseInterceptorsProvider);
        interceptorCollections.add(moduleSet.moduleInterceptorsProvider);
        interceptorItems.add(convertFactory);
        interceptorCollections.add(compositeProvider);
        interceptorItems.add(interceptorResolver);
        ListProviderPair interceptorPair = new ListProviderPair(interceptorItems, interceptorCollections);
        // viewController() reads the result as an InterceptorSet, and graphFactory receives this
        // same field provider.
        this.interceptorProvider = Provider.cached(new ListedProviderFactory(interceptorPair, 3));
        this.handlerProvider = Provider.cached(NoopProvider.INSTANCE);
        Provider executorProvider = parentComponent.executorProvider;
        // This local is the zipped provider (tag 14), not the field. It is the one added to
        // emitterItems for the emitter set.
        Provider handlerProvider = Provider.cached(new ZippedProviderFactory(this.handlerProvider, executorProvider, 14));
        // The tag-3 key is shared by decoratorProvider, the settings field, sessionProvider,
        // idempotenceManager, graphFactory and requestScopeProvider. The tag-2 key built next goes
        // only to connectionProvider and requestRepositoryFactory.
        ModuleScopeKey responseConfigKey = new ModuleScopeKey(doc, 3);
        Provider interceptorProvider = this.interceptorProvider;
        ModuleScopeKey resultBufferKey = new ModuleScopeKey(doc, 2);
        ServiceRef dependencyService = parentComponent.service;
        // serviceFactory and functionProvider exist only as inputs to dependencyFactory, which
        // receives the parent service both directly and through serviceFactory. functionProvider
        // and dependencyFactory are later passed again to requestProvider.
        Provider serviceFactory = Provider.cached(new ServiceLookup(dependencyService, 2));
        Provider functionProvider = Provider.cached(DefaultFactory.INSTANCE);
        ServiceRegistry serviceRegistry = parentComponent.serviceRegistry;
        Provider fetchProvider = parentComponent.fetchProvider;
        Provider receiverProvider = parentComponent.receiverProvider;
        Provider dependencyFactory = Provider.cached(new DependencyFactory(dependencyService, serviceRegistry, serviceFactory, functionProvider, fetchProvider, receiverProvider, 0));
        Provider configProvider = parentComponent.configProvider;
        Provider dataProvider = parentComponent.dataProvider;
        Provider moduleProvider = moduleSet.moduleProvider;
        // Combines parent config and data with both the tag-0 and tag-2 keys. sessionProvider is
        // its only reader here.
        Provider connectionProvider = Provider.cached(new AggregateProviderFactory(configProvider, dataProvider, moduleScopeKey, resultBufferKey, dependencyFactory, moduleProvider));
        // localProvider (tag 0) and contextProviderFactory (tag 3) both wrap contextHolder. Tags 1
        // and 2 are created later for the loader.
        ContextProviderFactory localProvider = new ContextProviderFactory(contextHolder, 0);
        // The consumer list has one item, this tag-19 handler zip, and one module collection.
        // decoratorProvider then combines the pair with the tag-0 and tag-3 keys.
        Provider consumerProvider = Provider.cached(new ZippedProviderFactory(this.handlerProvider, executorProvider, 19));
        List consumerItems = new ArrayList(1);
        List consumerCollections = new ArrayList(1);
        consumerCollections.add(moduleSet.consumerSetProvider);
        consumerItems.add(consumerProvider);
        ListProviderPair pair = new ListProviderPair(consumerItems, consumerCollections);
        // sessionProvider reads decoratorProvider. It is also converted twice: tag 26 into the
        // result items and tag 27 into the dispatch items.
        Provider decoratorProvider = Provider.cached(new CombinedProviderFactory(pair, moduleScopeKey, responseConfigKey, 5));
        // This field must be set before sessionProvider, graphFactory and requestProvider, which
        // all take it through retentionSettingsProvider.
        this.settingsProvider = Provider.cached(new ResolvingFactory(responseConfigKey, 8));
        ServiceRef sessionService = parentComponent.service;
        Provider retentionSettingsProvider = this.settingsProvider;
        Provider sessionExecutorProvider = parentComponent.executorProvider;
        Provider sessionReceiverProvider = parentComponent.receiverProvider;
        Provider supplierProvider = moduleSet.supplierProvider;
        Provider storeProvider = parentComponent.storeProvider;
        Provider cloneProvider = moduleSet.cloneProvider;
        Provider sessionModuleProvider = moduleSet.moduleProvider;
        SettingsKey settingsKey = moduleSet.settingsKey;
        ListProviderPair moduleProviderPair = moduleSet.providerPair;
        Provider noopHandlerProvider = this.handlerProvider;
        // Sixteen inputs, including connectionProvider, the tag-0 and tag-3 context factories,
        // decoratorProvider and the settings field. All must be built before this line.
        this.sessionProvider = Provider.cached(new EngineProviderFactory(sessionService, sessionExecutorProvider, sessionReceiverProvider, responseConfigKey, moduleScopeKey, supplierProvider, connectionProvider, localProvider, contextProviderFactory, storeProvider, cloneProvider, sessionModuleProvider, settingsKey, decoratorProvider, retentionSettingsProvider, moduleProviderPair));
        MapFactory sessionEmitterMapped = new MapFactory(this.sessionProvider, 8);
        ConfigKey configKey = parentComponent.configKey;
        Provider scopedConfigProvider = Provider.cached(new ScopedProviderFactory(moduleScopeKey, configKey, 0));
        MapFactory configEmitterMapped = new MapFactory(scopedConfigProvider, 27);
        // Four items (the module item, the tag-14 handler zip, session tag 8 and scoped config tag
        // 27) and two module collections. The capacities match these adds.
        List emitterItems = new ArrayList<Provider>(4);
        List emitterCollections = new ArrayList(2);
        emitterItems.add(moduleSet.emitterItemProvider);
        emitterCollections.add(moduleSet.baseEmittersProvider);
        emitterCollections.add(moduleSet.moduleEmittersProvider);
        emitterItems.add(handlerProvider);
        emitterItems.add(sessionEmitterMapped);
        emitterItems.add(configEmitterMapped);
        ListProviderPair emitterPair = new ListProviderPair(emitterItems, emitterCollections);
        // Stored as emitterProvider and read back as processorInputProvider. It is converted with
        // tag 25 for the adapter items and passed to requestProvider.
        this.emitterProvider = Provider.cached(new ListedProviderFactory(emitterPair, 4));
        ServiceRef idempotenceService = parentComponent.service;
        Provider storeNamespaceProvider = parentComponent.storeNamespaceProvider;
        Provider repositoryProvider = parentComponent.repositoryProvider;
        Provider idempotenceManagerProvider = parentComponent.idempotenceManagerProvider;
        Provider sessionProvider = this.sessionProvider;
        // Source of five cached MapFactory wrappers: tag 19 for the loader, 20 for results, 16 for
        // extra dispatch, 18 for output and 14 for the scheduler. The session wrappers, by
        // contrast, are not wrapped in Provider.cached.
        Provider idempotenceManager = Provider.cached(new StoreProviderFactory(idempotenceService, storeNamespaceProvider, repositoryProvider, responseConfigKey, moduleScopeKey, idempotenceManagerProvider, streamReaderHelper));
        Provider idempotenceManagerMapped = Provider.cached(new MapFactory(idempotenceManager, 19));
        // Only an alias of executorProvider, so every later handler zip uses the same parent
        // executor as the tag-14 and tag-19 zips.
        Provider emitterExecutorProvider = executorProvider;
        Provider emitterExecutorZipped = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 13));
        Provider errorHandlerProvider = parentComponent.errorHandlerProvider;
        EventBusKey eventBusSettingsKey = moduleSet.eventBusKey;
        // Pairs the parent error handler with the module event-bus key. Mapped with tag 17, it is
        // added as a loader collection rather than an item.
        Provider matcherProviderInternal = Provider.cached(new ZippedProviderFactory(errorHandlerProvider, eventBusSettingsKey, 11));
        Provider matcherProviderInternalMapped = Provider.cached(new MapFactory(matcherProviderInternal, 17));
        MapFactory schedulerSessionMapped = new MapFactory(sessionProvider, 7);
        // Five items and three collections, matching the capacities. schedulerSessionMapped is the
        // last item added.
        List loaderItems = new ArrayList(5);
        List loaderCollections = new ArrayList(3);
        loaderItems.add(moduleSet.loaderItemProvider);
        loaderItems.add(moduleSet.extraLoaderItemProvider);
        loaderCollections.add(moduleSet.baseLoadersProvider);
        loaderCollections.add(moduleSet.moduleLoadersProvider);
        loaderItems.add(idempotenceManagerMapped);
        loaderItems.add(emitterExecutorZipped);
        loaderCollections.add(matcherProviderInternalMapped);
        loaderItems.add(schedulerSessionMapped);
        ListProviderPair listenerPair = new ListProviderPair(loaderItems, loaderCollections);
        // Read back later as processorContextProvider for requestProvider.
        this.loaderProvider = Provider.cached(new ListedProviderFactory(listenerPair, 0));
        ServiceRef refreshService = parentComponent.service;
        AppStateKey refreshAppState = parentComponent.appState;
        Provider refreshRepositoryProvider = parentComponent.repositoryProvider;
        // Must be assigned before sinkProvider, which takes it as its last argument.
        this.refreshProvider = Provider.cached(new RepositoryProviderFactory(refreshService, refreshAppState, moduleScopeKey, contextProviderFactory, refreshRepositoryProvider));
        Provider processorContextProvider = this.loaderProvider;
        Provider processorInputProvider = this.emitterProvider;
        // The casts fix the static types of the first four arguments, which decides the
        // RepositoryProviderFactory constructor this six-argument call binds to.
        this.sinkProvider = Provider.cached(new RepositoryProviderFactory((ValueFactory) refreshService, (ValueFactory) contextProviderFactory, (ValueFactory) moduleScopeKey, (BindingSource) refreshAppState, this.refreshProvider, 0));
        ConvertingProviderFactory sinkConverter = new ConvertingProviderFactory(this.sinkProvider, 20);
        // Combines the tag-3 context factory, the parent repository and the tag-0 key. Resolved
        // with tag 3, it becomes one of the result items.
        CombinedProviderFactory faultCombiner = new CombinedProviderFactory(contextProviderFactory, refreshRepositoryProvider, moduleScopeKey, 2);
        ResolvingFactory faultResolver = new ResolvingFactory(faultCombiner, 3);
        Provider idempotenceResultProvider = Provider.cached(new MapFactory(idempotenceManager, 20));
        Provider handlerResultProvider = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 16));
        ConvertingProviderFactory decoratorResultConverter = new ConvertingProviderFactory(decoratorProvider, 26);
        MapFactory sessionResultMapped = new MapFactory(sessionProvider, 10);
        Provider cacheProviderInternal = Provider.cached(new ZippedProviderFactory(cacheProvider, listenerFactory, 5));
        // Eight items and three collections, matching the capacities. cacheProviderInternal (tag
        // 5) is the only collection not taken from moduleSet.
        List resultItems = new ArrayList<>(8);
        List resultCollections = new ArrayList<>(3);
        resultItems.add(moduleSet.resultItemProvider);
        resultItems.add(moduleSet.extraResultItemProvider);
        resultCollections.add(moduleSet.baseResultsProvider);
        resultCollections.add(moduleSet.moduleResultsProvider);
        resultItems.add(sinkConverter);
        resultItems.add(faultResolver);
        resultItems.add(idempotenceResultProvider);
        resultItems.add(handlerResultProvider);
        resultItems.add(decoratorResultConverter);
        resultItems.add(sessionResultMapped);
        resultCollections.add(cacheProviderInternal);
        ListProviderPair resultPair = new ListProviderPair(resultItems, resultCollections);
        // Must be assigned before dispatcherProvider, which takes it as its second argument.
        this.resultProvider = Provider.cached(new ListedProviderFactory(resultPair, 2));
        MapFactory sessionStateMapped = new MapFactory(sessionProvider, 13);
        List stateItems = new ArrayList<>(1);
        List stateCollections = new ArrayList<>(1);
        stateCollections.add(moduleSet.stateSetProvider);
        stateItems.add(sessionStateMapped);
        ListProviderPair statePair = new ListProviderPair(stateItems, stateCollections);
        // One item (session tag 13) plus the module state set. graphFactory receives it, and
        // viewController() reads it as a StateListenerSet.
        this.stateProvider = Provider.cached(new ListedProviderFactory(statePair, 19));
        Provider viewConfigProvider = parentComponent.configProvider;
        // Scopes the tag-0 key with the parent config provider under tag 2. MapFactory tag 6 makes
        // it the only item of the view set.
        Provider scopedViewProvider = Provider.cached(new ScopedProviderFactory(moduleScopeKey, viewConfigProvider, 2));
        MapFactory viewMapped = new MapFactory(scopedViewProvider, 6);
        List viewItems = new ArrayList<>(1);
        List viewCollections = new ArrayList<>(1);
        viewCollections.add(moduleSet.viewSetProvider);
        viewItems.add(viewMapped);
        ListProviderPair viewPair = new ListProviderPair(viewItems, viewCollections);
        // loaderFactory receives it, and viewController() reads it as a ResponseListenerSet.
        this.viewProvider = Provider.cached(new ListedProviderFactory(viewPair, 21));
        Provider handlerBindingProvider = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 20));
        List bindingItems = new ArrayList<>(1);
        List bindingCollections = new ArrayList<>(1);
        bindingCollections.add(moduleSet.bindingSetProvider);
        bindingItems.add(handlerBindingProvider);
        ListProviderPair bindingPair = new ListProviderPair(bindingItems, bindingCollections);
        this.bindingProvider = Provider.cached(new ListedProviderFactory(bindingPair, 20));
        Provider handlerDispatchProvider = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 17));
        ConvertingProviderFactory decoratorDispatchConverter = new ConvertingProviderFactory(decoratorProvider, 27);
        List dispatchItems = new ArrayList<>(2);
        List dispatchCollections = new ArrayList<>(1);
        dispatchCollections.add(moduleSet.dispatchSetProvider);
        dispatchItems.add(handlerDispatchProvider);
        dispatchItems.add(decoratorDispatchConverter);
        ListProviderPair dispatchPair = new ListProviderPair(dispatchItems, dispatchCollections);
        // The two dispatch lists, tags 8 and 10, are built separately and joined only inside
        // dispatcherProvider, together with resultProvider.
        Provider dispatchItemsProvider = Provider.cached(new ListedProviderFactory(dispatchPair, 8));
        Provider idempotenceDispatchProvider = Provider.cached(new MapFactory(idempotenceManager, 16));
        MapFactory sessionDispatchMapped = new MapFactory(sessionProvider, 12);
        List extraDispatchItems = new ArrayList<>(2);
        List extraDispatchCollections = new ArrayList<>(1);
        extraDispatchCollections.add(moduleSet.extraDispatchSetProvider);
        extraDispatchItems.add(idempotenceDispatchProvider);
        extraDispatchItems.add(sessionDispatchMapped);
        ListProviderPair extraDispatchPair = new ListProviderPair(extraDispatchItems, extraDispatchCollections);
        Provider extraDispatchItemsProvider = Provider.cached(new ListedProviderFactory(extraDispatchPair, 10));
        // Needs resultProvider and both dispatch lists, and must itself precede the output,
        // listener and timer converters that wrap it.
        this.dispatcherProvider = Provider.cached(new ForwardingProviderFactory(moduleScopeKey, this.resultProvider, dispatchItemsProvider, extraDispatchItemsProvider));
        // Read by the listener items and by listenerSet(), which adds its value without a Marker.
        this.callbackProvider = Provider.cached(new MapFactory(combinedFactory, 22));
        // Converts the emitter set with tag 25, then maps it with tag 15. The result is one of the
        // two adapter items.
        Provider emitterAdapterProvider = Provider.cached(new ConvertingProviderFactory(processorInputProvider, 25));
        MapFactory emitterAdapterMapped = new MapFactory(emitterAdapterProvider, 15);
        Provider handlerAdapterProvider = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 18));
        List adapterItems = new ArrayList<>(2);
        List adapterCollections = new ArrayList<>(1);
        adapterCollections.add(moduleSet.adapterSetProvider);
        adapterItems.add(emitterAdapterMapped);
        adapterItems.add(handlerAdapterProvider);
        ListProviderPair adapterPair = new ListProviderPair(adapterItems, adapterCollections);
        this.adapterProvider = Provider.cached(new ListedProviderFactory(adapterPair, 9));
        // Collections.EMPTY_LIST is immutable and receives no adds. The fetch set therefore comes
        // only from moduleSet.fetchSetProvider, and it is built with SetProviderFactory rather
        // than ListedProviderFactory.
        List fetchItems = Collections.EMPTY_LIST;
        List fetchCollections = new ArrayList<>(1);
        fetchCollections.add(moduleSet.fetchSetProvider);
        ListProviderPair fetchPair = new ListProviderPair(fetchItems, fetchCollections);
        this.fetchProvider = Provider.cached(new SetProviderFactory(fetchPair));
        ConvertingProviderFactory dispatcherConverter = new ConvertingProviderFactory(this.dispatcherProvider, 18);
        Provider idempotenceOutputProvider = Provider.cached(new MapFactory(idempotenceManager, 18));
        List outputItems = new ArrayList<>(1);
        List outputCollections = new ArrayList<>(1);
        outputCollections.add(dispatcherConverter);
        outputItems.add(idempotenceOutputProvider);
        ListProviderPair outputPair = new ListProviderPair(outputItems, outputCollections);
        // The dispatcher converter is the single collection and the tag-18 idempotence map is the
        // single item.
        this.outputProvider = Provider.cached(new ListedProviderFactory(outputPair, 13));
        Provider handlerSchedulerProvider = Provider.cached(new ZippedProviderFactory(noopHandlerProvider, emitterExecutorProvider, 15));
        MapFactory sessionSchedulerMapped = new MapFactory(sessionProvider, 9);
        List schedulerItems = new ArrayList<>(2);
        List schedulerCollections = new ArrayList<>(1);
        schedulerCollections.add(moduleSet.schedulerSetProvider);
        schedulerItems.add(handlerSchedulerProvider);
        schedulerItems.add(sessionSchedulerMapped);
        ListProviderPair schedulerPair = new ListProviderPair(schedulerItems, schedulerCollections);
        // Not wrapped in Provider.cached. It is combined with a second pair, whose only entry is
        // the tag-14 idempotence map and whose collections list is empty, and with the parent
        // receiver.
        ListedProviderFactory schedulerSetFactory = new ListedProviderFactory(schedulerPair, 1);
        Provider idempotenceSchedulerProvider = Provider.cached(new MapFactory(idempotenceManager, 14));
        List idempotenceSchedulerItems = new ArrayList<>(1);
        List idempotenceSchedulerCollections = Collections.EMPTY_LIST;
        idempotenceSchedulerItems.add(idempotenceSchedulerProvider);
        ListProviderPair idempotenceSchedulerPair = new ListProviderPair(idempotenceSchedulerItems, idempotenceSchedulerCollections);
        Provider schedulerReceiverProvider = parentComponent.receiverProvider;
        this.schedulerProvider = Provider.cached(new CombinedProviderFactory(schedulerSetFactory, idempotenceSchedulerPair, schedulerReceiverProvider, 4));
        // Both converters are bound to contextHolder. The dispatcher one (tag 19) becomes a
        // listener collection and the sink one (tag 21) becomes a listener item.
        ConvertingProviderFactory holderDispatcherConverter = new ConvertingProviderFactory(contextHolder, this.dispatcherProvider, 19);
        ConvertingProviderFactory holderSinkConverter = new ConvertingProviderFactory(contextHolder, this.sinkProvider, 21);
        Provider listenerContextProvider = moduleSet.contextProvider;
        AppStateKey listenerAppState = parentComponent.appState;
        EventBusKey listenerEventBusKey = moduleSet.eventBusKey;
        // Combines contextHolder, the module context, app state, the tag-0 key and the event-bus
        // key into one listener item.
        ForwardingProviderFactory contextForwarder = new ForwardingProviderFactory(contextHolder, listenerContextProvider, listenerAppState, moduleScopeKey, listenerEventBusKey);
        MapFactory sessionListenerMapped = new MapFactory(sessionProvider, 11);
        // Nine items and five collections, matching the capacities. holderListenerFactory binds
        // the pair to contextHolder for graphFactory. listenerSet() builds its own list directly
        // and does not read this pair.
        List listenerItems = new ArrayList<>(9);
        List listenerCollections = new ArrayList<>(5);
        listenerItems.add(moduleSet.primaryListenerProvider);
        listenerCollections.add(moduleSet.listenerSetProvider);
        listenerItems.add(moduleSet.auxiliaryListenerProvider);
        listenerItems.add(moduleSet.secondaryListenerProvider);
        listenerCollections.add(moduleSet.baseListenersProvider);
        listenerCollections.add(moduleSet.moduleListenersProvider);
        listenerCollections.add(moduleSet.extraListenersProvider);
        listenerItems.add(moduleSet.supplementalListenerProvider);
        listenerItems.add(moduleSet.additionalListenerProvider);
        listenerCollections.add(holderDispatcherConverter);
        listenerItems.add(holderSinkConverter);
        listenerItems.add(contextForwarder);
        listenerItems.add(this.callbackProvider);
        listenerItems.add(sessionListenerMapped);
        ListProviderPair listenerSetPair = new ListProviderPair(listenerItems, listenerCollections);
        PairProviderFactory holderListenerFactory = new PairProviderFactory(contextHolder, listenerSetPair, 2);
        // The fourth key over doc (tag 1) is used only by requestRepositoryFactory.
        ModuleScopeKey requestScopeKey = new ModuleScopeKey(doc, 1);
        Provider queryProvider = moduleSet.queryParametersProvider;
        Provider userAgentProvider = moduleSet.userAgentProvider;
        // Joins the tag-0, tag-1 and tag-2 keys with query parameters and user agent.
        // viewController() reads those two module values again for ResultInfo.
        RepositoryProviderFactory requestRepositoryFactory = new RepositoryProviderFactory(moduleScopeKey, requestScopeKey, queryProvider, resultBufferKey, userAgentProvider);
        List viewListenerItems = new ArrayList<>(1);
        List viewListenerCollections = new ArrayList<>(1);
        viewListenerCollections.add(moduleSet.viewListenersProvider);
        viewListenerItems.add(moduleSet.viewListenerProvider);
        ListProviderPair viewListenerPair = new ListProviderPair(viewListenerItems, viewListenerCollections);
        // One module item and one module collection. graphFactory is its only reader.
        ListedProviderFactory viewListenerSetFactory = new ListedProviderFactory(viewListenerPair, 6);
        BindingKey bindingKey = moduleSet.bindingKey;
        Provider headerProvider = parentComponent.headerSupplierProvider;
        // interceptorProvider and noopHandlerProvider here are the fields this.interceptorProvider and
        // this.handlerProvider, read through locals.
        GraphProviderFactory graphFactory = new GraphProviderFactory(responseConfigKey, moduleScopeKey, interceptorProvider, holderListenerFactory, bindingKey, requestRepositoryFactory, noopHandlerProvider, viewListenerSetFactory, this.stateProvider, retentionSettingsProvider, headerProvider);
        ContextProviderFactory innerContextFactory = new ContextProviderFactory(contextHolder, 1);
        ContextProviderFactory outerContextFactory = new ContextProviderFactory(contextHolder, 2);
        this.lifecycle = new LifecycleHolder();
        Provider loaderContextProvider = moduleSet.contextProvider;
        ExtensionKey extensionKey = moduleSet.extensionKey;
        Provider loaderExecutorProvider = parentComponent.executorProvider;
        // The four context factories go in tag order 1, 0, 3, 2, together with the viewProvider
        // field and the still-empty lifecycle holder.
        LoaderProviderFactory loaderFactory = new LoaderProviderFactory(graphFactory, loaderContextProvider, innerContextFactory, localProvider, contextProviderFactory, outerContextFactory, extensionKey, this.viewProvider, this.lifecycle, loaderExecutorProvider);
        // loaderResolver feeds the lifecycle delegate set below. loaderFactory holds the
        // lifecycle, and the lifecycle reaches back to loaderFactory, so the two refer to each
        // other.
        ResolvingFactory loaderResolver = new ResolvingFactory(loaderFactory, 2);
        QueueKey queueKey = moduleSet.queueKey;
        EventBusKey lifecycleEventBusKey = moduleSet.eventBusKey;
        Provider lifecycleRepositoryProvider = parentComponent.repositoryProvider;
        // The lifecycle holder is created first and gets its delegate once the loader exists.
        LifecycleHolder.setDelegate(this.lifecycle, new RepositoryProviderFactory(loaderContextProvider, queueKey, lifecycleEventBusKey, loaderResolver, lifecycleRepositoryProvider, 13));
        ConvertingProviderFactory dispatcherTimerConverter = new ConvertingProviderFactory(this.dispatcherProvider, 22);
        ZippedProviderFactory serviceEventFactory = new ZippedProviderFactory(serviceRef, eventBusSettingsKey, 9);
        // Zips the parent service with the event-bus key (tag 9), resolves it (tag 6) and converts
        // it (tag 23). The result is the timer set's only item.
        Provider serviceEventProvider = Provider.cached(new ResolvingFactory(serviceEventFactory, 6));
        ConvertingProviderFactory serviceEventConverter = new ConvertingProviderFactory(serviceEventProvider, 23);
        PairProviderFactory contextExecutorFactory = new PairProviderFactory(contextProviderFactory, emitterExecutorProvider, 7);
        ResolvingFactory contextExecutorResolver = new ResolvingFactory(contextExecutorFactory, 4);
        Provider cacheTimerProvider = Provider.cached(new ZippedProviderFactory(cacheProvider, listenerFactory, 7));
        List timerItems = new ArrayList<>(1);
        // One item and four collections. Three collections come from this component: the
        // dispatcher converter (tag 22), the context-executor resolver and the cache zip (tag 7).
        List timerCollections = new ArrayList<>(4);
        timerCollections.add(moduleSet.timerSetProvider);
        timerCollections.add(dispatcherTimerConverter);
        timerItems.add(serviceEventConverter);
        timerCollections.add(contextExecutorResolver);
        timerCollections.add(cacheTimerProvider);
        ListProviderPair timerPair = new ListProviderPair(timerItems, timerCollections);
        Provider timerContextProvider = moduleSet.contextProvider;
        // timerProvider and appStateTimerProvider share the module context and the tag-0 key.
        // contextTimerProvider zips the context with appStateTimerProvider, and requestProvider
        // receives all three.
        this.timerProvider = Provider.cached(new CombinedProviderFactory(timerContextProvider, timerPair, moduleScopeKey, 6));
        Provider appStateTimerProvider = Provider.cached(new CombinedProviderFactory(timerContextProvider, appStateKey, moduleScopeKey, 3));
        Provider contextTimerProvider = Provider.cached(new ZippedProviderFactory(timerContextProvider, appStateTimerProvider, 12));
        RequestKey requestKey = moduleSet.requestKey;
        ConvertingProviderFactory requestConverter = new ConvertingProviderFactory(requestKey, 24);
        List requestItems = new ArrayList<>(1);
        List requestCollections = new ArrayList<>(1);
        requestCollections.add(moduleSet.requestSetProvider);
        requestItems.add(requestConverter);
        ListProviderPair requestPair = new ListProviderPair(requestItems, requestCollections);
        // A single converted request key plus the module request set, tag 12. Only requestProvider
        // reads it.
        Provider requestSetProvider = Provider.cached(new ListedProviderFactory(requestPair, 12));
        Provider requestEngineProvider = parentComponent.engineProvider;
        Provider requestRepositoryProvider = parentComponent.repositoryProvider;
        Provider requestReceiverProvider = parentComponent.receiverProvider;
        // Scopes the tag-3 and tag-0 keys with the parent engine, repository and receiver. It is
        // one of requestProvider's inputs.
        Provider requestScopeProvider = Provider.cached(new RepositoryProviderFactory(responseConfigKey, moduleScopeKey, requestEngineProvider, requestRepositoryProvider, requestReceiverProvider));
        Provider requestConfigProvider = moduleSet.requestConfigProvider;
        Provider configValueProvider = moduleSet.configValueProvider;
        Provider requestExecutorProvider = parentComponent.executorProvider;
        Provider requestStoreProvider = parentComponent.storeProvider;
        Provider requestIdempotenceProvider = parentComponent.idempotenceManagerProvider;
        Provider requestConfigSourceProvider = parentComponent.configProvider;
        Provider requestHeaderProvider = parentComponent.headerSupplierProvider;
        // Built last because it reads the loader, emitter, adapter, timer, cache, binding and
        // settings providers, all assigned above. It takes twenty-one inputs.
        this.requestProvider = Provider.cached(new ComposedProviderFactory(processorContextProvider, processorInputProvider, requestConfigProvider, this.adapterProvider, configValueProvider, requestExecutorProvider, this.timerProvider, cacheProvider, contextTimerProvider, appStateTimerProvider, requestStoreProvider, requestSetProvider, requestIdempotenceProvider, requestConfigSourceProvider, requestRepositoryProvider, this.bindingProvider, dependencyFactory, functionProvider, requestHeaderProvider, requestScopeProvider, retentionSettingsProvider));
    }

    /**
     * Calls get() on each source at every call and hands the built list to
     * contextHolder.createListenerSet. Single listeners go in with add and sets with addAll, and
     * some entries are wrapped in a Pair with a Marker. A new PayloadListener is created on every
     * call.
     */
    public final ListenerSet listenerSet() {
        // 14 equals the number of add and addAll calls below. The final list can hold more
        // entries, since each addAll contributes a whole set.
        ListBuilder listeners = ImmutableListBuilder.builder(14);
        ModuleSet modules = this.moduleSet;

        listeners.add(modules.primaryListenerProvider.get());

        listeners.addAll((Iterable) modules.listenerSetProvider.get());

        listeners.add(modules.auxiliaryListenerProvider.get());

        listeners.add(modules.secondaryListenerProvider.get());

        // Adds the listeners derived from the module config for Markers.PRIMARY. generatedMarker
        // keeps PRIMARY and is reused to tag the session listener at the end.
        Config moduleConfig = (Config) modules.configProvider.get();
        Marker generatedMarker = Markers.PRIMARY;
        Checks.checkNotNull(generatedMarker);
        Set configListeners = Sets.listenersFor(moduleConfig, generatedMarker);
        Checks.checkNotNull(configListeners);
        listeners.addAll(configListeners);

        listeners.addAll(modules.eventHub.eventListeners);

        // Collections.EMPTY_SET is always empty, so this addAll contributes no entries.
        Set emptyListeners = Collections.EMPTY_SET;
        Checks.checkNotNull(emptyListeners);
        listeners.addAll(emptyListeners);

        listeners.add(modules.supplementalListenerProvider.get());

        listeners.add(modules.additionalListenerProvider.get());

        EventDispatcher dispatcher = (EventDispatcher) this.dispatcherProvider.get();
        // keyMarker is Markers.AUXILIARY. It tags both the dispatcher here and the PayloadListener
        // below.
        Marker keyMarker = Markers.AUXILIARY;
        Set dispatcherSet = Collections.singleton(new Pair(dispatcher, keyMarker));
        Checks.checkNotNull(dispatcherSet);
        listeners.addAll(dispatcherSet);

        SinkListener sinkListener = (SinkListener) this.sinkProvider.get();
        Marker alternateMarker = Markers.ALTERNATE;
        listeners.add(new Pair(sinkListener, alternateMarker));

        // The PayloadListener gets the application context, the parent's VersionInfoParcel, the
        // doc's request config and the module logger. The last three each pass Checks.checkNotNull
        // first.
        Context applicationContext = (Context) modules.contextProvider.get();
        AndroidContext androidContext = modules.androidContext;
        VersionInfoParcel versionInfo = this.parentComponent.versionHolder.versionInfo;
        Checks.checkNotNull(versionInfo);
        RequestConfig requestConfig = (RequestConfig) this.inputs.requestConfig;
        Checks.checkNotNull(requestConfig);
        EventLogger logger = androidContext.logger;
        Checks.checkNotNull(logger);
        PayloadListener payloadListener = new PayloadListener(applicationContext, versionInfo, requestConfig, logger, 0);
        listeners.add(new Pair(payloadListener, keyMarker));

        listeners.add(this.callbackProvider.get());

        SessionListener sessionListener = (SessionListener) this.sessionProvider.get();
        listeners.add(new Pair(sessionListener, generatedMarker));

        ImmutableListBuilder immutableList = listeners.build();
        // The listener list is passed to the ActivityHolder, which produces the returned
        // ListenerSet.
        return this.contextHolder.createListenerSet(immutableList);
    }

    /**
     * Each call runs listenerSet() again and asks the doc for a new result buffer. The
     * ControllerParams are then combined with ActivityHolder and parent values into the
     * ViewController.
     */
    public final ViewController viewController() {
        DocFile doc = this.inputs;
        // Both configs come from the doc and pass Checks.checkNotNull before any provider is read.
        ResponseConfig responseConfig = (ResponseConfig) doc.responseConfig;
        Checks.checkNotNull(responseConfig);
        RequestConfig requestConfig = (RequestConfig) doc.requestConfig;
        Checks.checkNotNull(requestConfig);
        InterceptorSet interceptors = (InterceptorSet) this.interceptorProvider.get();
        ListenerSet listeners = this.listenerSet();
        ModuleSet modules = this.moduleSet;
        FileLoader fileLoader = modules.eventHub.fileLoader;
        String label = (String) doc.label;
        QueryParameters queryParameters = (QueryParameters) modules.queryParametersProvider.get();
        ResultBuffer resultBuffer = doc.createResultBuffer();
        String userAgent = (String) modules.userAgentProvider.get();
        // Combines the request config and doc label with the module's query parameters and user
        // agent and the fresh result buffer.
        ResultInfo resultInfo = new ResultInfo(requestConfig, label, queryParameters, resultBuffer, userAgent);

        HandlerSet handlers = (HandlerSet) this.handlerProvider.get();
        EventHub eventHub = modules.eventHub;
        // The event hub's entity listeners come first, then the module's entity listener tagged
        // PRIMARY. ServerHandler receives the built list.
        ListBuilder entityListenerBuilder = ImmutableListBuilder.builder(2);
        entityListenerBuilder.addAll(eventHub.entityListeners);
        EntityListener entityListener = (EntityListener) modules.entityListenerProvider.get();
        Marker marker = Markers.PRIMARY;
        Checks.checkNotNull(marker);
        entityListenerBuilder.add(new Pair(entityListener, marker));
        ImmutableListBuilder entityListenerList = entityListenerBuilder.build();
        ServerHandler serverHandler = new ServerHandler(entityListenerList);

        StateListenerSet stateListeners = (StateListenerSet) this.stateProvider.get();
        // Uses the settings field, the tag-8 resolver over the tag-3 key, not the parent's
        // settings provider.
        RetentionSettings retentionSettings = (RetentionSettings) this.settingsProvider.get();
        AppGraph parent = this.parentComponent;
        HeaderSupplier headerSupplier = (HeaderSupplier) parent.headerSupplierProvider.get();
        ControllerParams controllerParams = new ControllerParams(responseConfig, requestConfig, interceptors, listeners, fileLoader, resultInfo, handlers, serverHandler, stateListeners, retentionSettings, headerSupplier);

        Context context = (Context) modules.contextProvider.get();
        ActivityHolder contextHolder = this.contextHolder;
        ViewConfig viewConfig = (ViewConfig) contextHolder.viewConfig;
        Checks.checkNotNull(viewConfig);
        View view = (View) contextHolder.view;
        Checks.checkNotNull(view);

        // Unlike viewConfig, view and windowState, the composition payload and emitter are passed
        // on as read, without Checks.checkNotNull.
        CompositionPayload compositionPayload = (CompositionPayload) contextHolder.compositionPayload;
        Emitter emitter = (Emitter) contextHolder.emitter;
        WindowState windowState = modules.windowHolder.windowState;
        Checks.checkNotNull(windowState);
        ResponseListenerSet responseListeners = (ResponseListenerSet) this.viewProvider.get();
        // The holder's delegate was set during construction, so it is in place before this method
        // can run.
        LazyValue lazyLifecycle = Provider.lazy(this.lifecycle);

        // The same parent executor field the constructor used for every handler zip.
        Executor executor = (Executor) parent.executorProvider.get();
        return new ViewController(controllerParams,
                context,
                viewConfig,
                view,
                compositionPayload,
                emitter,
                windowState,
                responseListeners,
                lazyLifecycle,
                executor);
    }
}
