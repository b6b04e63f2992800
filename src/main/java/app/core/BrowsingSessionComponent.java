/*
 * Builds a per-request dependency graph for a browsing session and turns it into a Session. The
 * constructor takes providers from the parent AppGraph, the ModuleSet, the DocFile request and the
 * ConfigHolder and wraps them in factories. It groups single and collection contributions into
 * ListProviderPair lists and publishes the finished providers as final fields. Later providers
 * take earlier ones as inputs, so the constructor's statement order is also its dependency order.
 * createSession resolves a subset of those providers, combines them with request data and module
 * defaults, and hands them to SessionParams and Session; getSource resolves only the source
 * provider.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Every field is final and set once in the constructor, so the provider graph cannot change after
 * construction and both methods read the same providers.
 */
public final class BrowsingSessionComponent extends BaseSessionComponent {
    /**
     * Supplies app-wide providers and bindings; createSession also reads its graphService, worker,
     * registry and support providers directly instead of going through a field of this class.
     */
    public final AppGraph parent;
    public final ModuleSet module;
    /**
     * createSession reads its info, options, name and extras, and four RequestValueFactory
     * instances are built over it with codes 0 to 3.
     */
    public final DocFile request;
    public final ConfigHolder config;
    /**
     * Listed set of store contributions; besides being resolved in createSession, it is mapped
     * twice into the layout collection through storeMapped.
     */
    public final Provider sessionStore;
    /**
     * Bound to NoopProvider.INSTANCE instead of a factory, and every cache-derived contribution
     * below zips it with the parent's data provider.
     */
    public final Provider cacheStore;
    public final Provider stateHolder;
    public final Provider sharedCache;
    public final Provider sourceProvider;
    /**
     * Built from sourceProvider, so it must be assigned after it; it is reused as keys in the
     * search, storage and coordinator sets, as configKeys in the navigator set, and by
     * createSession.
     */
    public final Provider settingsKeys;
    public final Provider accountProvider;
    public final Provider navigatorProvider;
    public final Provider pageProvider;
    public final Provider historyProvider;
    public final Provider bookmarkProvider;
    public final Provider downloadProvider;
    public final Provider syncProvider;
    public final Provider loaderProvider;
    public final Provider renderProvider;
    public final Provider versionProvider;
    public final Provider searchProvider;
    public final Provider tabProvider;
    public final Provider storageProvider;
    public final Provider layoutProvider;
    /**
     * Assigned last because its CoordinatorFactory takes most of the other providers as inputs.
     */
    public final Provider sessionProvider;

    /**
     * Each factory receives providers built by earlier statements, so no statement can move above
     * the ones that build its inputs; check every later use before reordering.
     */
    public BrowsingSessionComponent(AppGraph parent, ModuleSet module, DocFile request, ConfigHolder config) {
        this.parent = parent;
        this.module = module;
        this.request = request;
        this.config = config;
        // This code-0 request value is shared by many factories below, so they all read the
        // request through one object.
        RequestValueFactory baseRequestValue = new RequestValueFactory(request, 0);
        Provider contextProvider = module.contextProvider;
        ConstantBinding constantBinding = parent.constantBinding;
        // Wrapped once and reused both for the session-store entry here (code 21) and for the sync
        // entry further down (code 22), so both convert the same pair provider.
        Provider contextPair = Provider.of(new PairedFactory(contextProvider, baseRequestValue, 1));
        Provider contextEntry = Provider.of(new ConvertingProviderFactory(contextPair, 21));
        Provider index = parent.indexProvider;
        Provider indexDerived = Provider.of(new DerivedFactory(index, 17));
        Provider requestScoped = Provider.of(new RequestScopedFactory(baseRequestValue, 0));
        ServiceBinding serviceBinding = parent.serviceBinding;
        ConstantBinding fallbackBinding = FallbackBindings.BINDING;
        // Combines the parent service binding with the request-scoped provider and the static
        // FallbackBindings binding; both zipped providers that follow take this result.
        Provider serviceCombined = Provider.of(new CombinedProviderFactory(serviceBinding, requestScoped, fallbackBinding, 1));
        RootBinding rootBinding = parent.rootBinding;
        Provider rootZipped = Provider.of(new ZippedProviderFactory(rootBinding, serviceCombined, 3));
        Provider serviceIndexZipped = Provider.of(new ZippedProviderFactory(serviceCombined, indexDerived, 4));
        Provider dataProvider = parent.dataProvider;
        Provider gatewayProvider = parent.gatewayProvider;
        // composite joins the derived index, both zipped providers, data and gateway. It is zipped
        // with requestScoped four times under codes 6, 5, 8 and 7 to feed the session-store,
        // source, render and coordinator sets, and it is also passed directly to
        // CoordinatorFactory.
        Provider composite = Provider.of(new CompositeFactory(indexDerived, rootZipped, dataProvider, serviceIndexZipped, gatewayProvider, 0));
        Provider compositeEntries = Provider.of(new ZippedProviderFactory(composite, requestScoped, 6));
        // configValue (code 2) is passed directly to sessionCore, sharedCache and sharedGroup,
        // while its twice-resolved form (codes 14 then 15) becomes the store's config entry.
        ConfigValueFactory configValue = new ConfigValueFactory(config, 2);
        ResolvingFactory configResolved = new ResolvingFactory(configValue, 14);
        ResolvingFactory configEntry = new ResolvingFactory(configResolved, 15);
        // each pair holds single contributions first, then collection contributions
        List sessionStoreItems = new ArrayList<>(2);
        // The capacities match the adds below: two items (the context and config entries) and
        // three collections (two module lists plus the composite entries).
        List sessionStoreCollections = new ArrayList<>(3);
        sessionStoreCollections.add(module.sessionStoreEntries);
        sessionStoreCollections.add(module.sessionStoreExtras);
        sessionStoreItems.add(contextEntry);
        sessionStoreCollections.add(compositeEntries);
        sessionStoreItems.add(configEntry);
        ListProviderPair sessionStorePair = new ListProviderPair(sessionStoreItems, sessionStoreCollections);
        this.sessionStore = Provider.of(new ListedProviderFactory(sessionStorePair, 3));
        // Must be assigned before the zipped factories below, which all take this.cacheStore or
        // its alias cache as their first input.
        this.cacheStore = Provider.of(NoopProvider.INSTANCE);
        Provider dataSource = parent.dataProvider;
        // cacheZipped (code 14) becomes a navigator item. The same cache and data pair is zipped
        // again under codes 19, 16, 13, 20, 18 and 15 for the link, source, page, download, render
        // and storage sets.
        Provider cacheZipped = Provider.of(new ZippedProviderFactory(this.cacheStore, dataSource, 14));
        Provider store = this.sessionStore;
        // stateRequestValue (code 3) backs links, stateHolder, sessionCore, services and
        // stateGroup, while linkedRequestValue (code 2) backs binding and workspaceLink.
        RequestValueFactory stateRequestValue = new RequestValueFactory(request, 3);
        RequestValueFactory linkedRequestValue = new RequestValueFactory(request, 2);
        RootBinding hostBinding = parent.rootBinding;
        Provider hostValue = Provider.of(new HostFactory(hostBinding, 2));
        Provider stateless = Provider.of(StatelessFactory.INSTANCE);
        CatalogBinding catalogBinding = parent.catalogBinding;
        Provider features = parent.featureProvider;
        Provider executor = parent.executorProvider;
        // assembly goes into binding here and later into CoordinatorFactory, as does stateless.
        Provider assembly = Provider.of(new AssemblyFactory(hostBinding, catalogBinding, hostValue, stateless, features, executor, 0));
        Provider observer = parent.observerProvider;
        Provider notifier = parent.notifierProvider;
        Provider scope = module.scopeProvider;
        Provider binding = Provider.of(new BindingFactory(observer, notifier, baseRequestValue, linkedRequestValue, assembly, scope));
        ConfigValueFactory configSetting = new ConfigValueFactory(config, 1);
        Provider cacheLink = Provider.of(new ZippedProviderFactory(this.cacheStore, dataSource, 19));
        List linkItems = new ArrayList<>(1);
        List linkCollections = new ArrayList<>(1);
        linkCollections.add(module.linkEntries);
        linkItems.add(cacheLink);
        ListProviderPair linkPair = new ListProviderPair(linkItems, linkCollections);
        // links combines one cache item and the module link entries with both request values (code
        // 5); it feeds sessionCore and, derived with code 26, the source items.
        Provider links = Provider.of(new CombinedProviderFactory(linkPair, baseRequestValue, stateRequestValue, 5));
        // Must come before the alias state below, which sessionCore and CoordinatorFactory
        // receive.
        this.stateHolder = Provider.of(new ResolvingFactory(stateRequestValue, 8));
        RootBinding root = parent.rootBinding;
        Provider state = this.stateHolder;
        Provider data = parent.dataProvider;
        Provider executorSource = parent.executorProvider;
        Provider label = module.labelProvider;
        Provider cache = this.cacheStore;
        Provider keyStore = parent.keyStoreProvider;
        Provider media = module.mediaProvider;
        Provider scopeSource = module.scopeProvider;
        ModuleValueBinding valueBinding = module.valueBinding;
        ListProviderPair defaultPairs = module.defaultPairs;
        // sessionCore takes the sixteen inputs built above and is never placed in a set directly.
        // It reaches the sets only through seven converting factories with codes 8, 10, 12, 7, 13,
        // 11 and 9, which feed the navigator, source, group, page, history, sync and storage sets.
        Provider sessionCore = Provider.of(new SessionCoreFactory(root, data, executorSource, stateRequestValue, baseRequestValue, label, binding, configSetting, configValue, keyStore, media, scopeSource, valueBinding, links, state, defaultPairs));
        ConvertingProviderFactory sessionCoreNavigation = new ConvertingProviderFactory(sessionCore, 8);
        StoreBinding storeBinding = parent.storeBinding;
        Provider storePair = Provider.of(new PairedFactory(baseRequestValue, storeBinding, 0));
        ConvertingProviderFactory storeEntry = new ConvertingProviderFactory(storePair, 27);
        Provider eventBus = parent.eventBusProvider;
        Provider support = parent.supportProvider;
        Provider monitor = parent.monitorProvider;
        // Like sessionCore, services reaches the sets only through converting factories: codes 20,
        // 16, 19, 18 and 14 for the source, group, page, search and storage sets.
        Provider services = Provider.of(new SessionServicesFactory(root, eventBus, support, stateRequestValue, baseRequestValue, monitor, fallbackBinding));
        Provider servicesSource = Provider.of(new ConvertingProviderFactory(services, 20));
        Provider cacheSource = Provider.of(new ZippedProviderFactory(cache, data, 16));
        DerivedFactory linksSource = new DerivedFactory(links, 26);
        ConvertingProviderFactory sessionCoreSource = new ConvertingProviderFactory(sessionCore, 10);
        Provider compositeSources = Provider.of(new ZippedProviderFactory(composite, requestScoped, 5));
        ServiceBinding serviceSource = parent.serviceBinding;
        // sharedCache must be assigned before sharedGroup, which takes it as its fifth input; the
        // casts on the next line fix which GroupFactory constructor overload is chosen.
        this.sharedCache = Provider.of(new GroupFactory(root, serviceSource, baseRequestValue, configValue, support));
        Provider sharedGroup = Provider.of(new GroupFactory((ValueProvider) root, (ValueProvider) configValue, (ValueProvider) baseRequestValue, (ValueFactory) serviceSource, this.sharedCache, 4));
        // sharedGroup is mapped three times, with code 6 for source, 7 for sync and 8 for render.
        MapFactory sharedGroupSource = new MapFactory(sharedGroup, 6);
        // Seven items and three collections, matching the adds below.
        List sourceItems = new ArrayList<>(7);
        List sourceCollections = new ArrayList<>(3);
        sourceItems.add(module.sourceEntry);
        sourceItems.add(module.sourceExtraEntry);
        sourceCollections.add(module.sourceEntries);
        sourceCollections.add(module.sourceExtras);
        sourceItems.add(servicesSource);
        sourceItems.add(cacheSource);
        sourceItems.add(linksSource);
        sourceItems.add(sessionCoreSource);
        sourceCollections.add(compositeSources);
        sourceItems.add(sharedGroupSource);
        ListProviderPair sourcePair = new ListProviderPair(sourceItems, sourceCollections);
        // Assigned before settingsKeys, which takes it as input; getSource resolves it directly.
        sourceProvider = Provider.of(new ListedProviderFactory(sourcePair, 2));
        RequestValueFactory groupRequestValue = new RequestValueFactory(request, 1);
        Provider servicesGroupEntry = Provider.of(new ConvertingProviderFactory(services, 16));
        ConvertingProviderFactory sessionCoreGroupEntry = new ConvertingProviderFactory(sessionCore, 12);
        List groupItems = new ArrayList<>(2);
        List groupCollections = new ArrayList<>(1);
        groupCollections.add(module.groupEntries);
        groupItems.add(servicesGroupEntry);
        groupItems.add(sessionCoreGroupEntry);
        ListProviderPair groupPair = new ListProviderPair(groupItems, groupCollections);
        // groups is consumed only by settingsKeys.
        Provider groups = Provider.of(new ListedProviderFactory(groupPair, 10));
        Provider groupExecutor = parent.executorProvider;
        // This is the only use of groupRequestValue (code 1).
        this.settingsKeys = Provider.of(new GroupFactory(sourceProvider, baseRequestValue, groupExecutor, groupRequestValue, groups));
        // configKeys binds config to settingsKeys and becomes a navigator collection.
        ConfigBoundFactory configKeys = new ConfigBoundFactory(config, this.settingsKeys, 0);
        RootBinding accountRoot = parent.rootBinding;
        ModuleBinding moduleBinding = module.moduleBinding;
        ZippedProviderFactory accountModule = new ZippedProviderFactory(accountRoot, moduleBinding, 21);
        ConfigValueFactory configDefault = new ConfigValueFactory(config, 0);
        Provider zone = parent.zoneProvider;
        ConstantBinding sharedBinding = SharedBindings.BINDING;
        Provider keys = this.settingsKeys;
        // The casts select the BindingFactory overload. accountModule zips root with the module
        // binding (code 21), configDefault reads config with code 0, and sharedBinding is the
        // static SharedBindings binding.
        this.accountProvider = Provider.of(new BindingFactory((ValueProvider) accountModule, (ValueFactory) accountRoot, (Object) zone, (ValueProvider) configDefault, (ValueFactory) sharedBinding, (ValueFactory) baseRequestValue, 0));
        // Mapped with code 12 into the navigator items; createSession also resolves
        // accountProvider itself.
        MapFactory accountEntry = new MapFactory(this.accountProvider, 12);
        // Six items and three collections, matching the adds below, including configKeys as a
        // collection.
        List navigatorItems = new ArrayList<>(6);
        List navigatorCollections = new ArrayList<>(3);
        navigatorItems.add(module.navigatorEntry);
        navigatorCollections.add(module.navigatorEntries);
        navigatorCollections.add(module.navigatorExtras);
        navigatorItems.add(module.navigatorExtraEntry);
        navigatorItems.add(cacheZipped);
        navigatorItems.add(sessionCoreNavigation);
        navigatorItems.add(storeEntry);
        navigatorCollections.add(configKeys);
        navigatorItems.add(accountEntry);
        ListProviderPair navigatorPair = new ListProviderPair(navigatorItems, navigatorCollections);
        navigatorProvider = Provider.of(new ListedProviderFactory(navigatorPair, 4));
        Provider servicesPageEntry = Provider.of(new ConvertingProviderFactory(services, 19));
        Provider cachePageEntry = Provider.of(new ZippedProviderFactory(cache, dataSource, 13));
        Provider analytics = parent.analyticsProvider;
        Provider analyticsModule = Provider.of(new ZippedProviderFactory(analytics, moduleBinding, 11));
        Provider analyticsEntries = Provider.of(new ConvertingProviderFactory(analyticsModule, 17));
        ConvertingProviderFactory sessionCorePageEntry = new ConvertingProviderFactory(sessionCore, 7);
        Provider workspace = parent.workspaceProvider;
        // workspaceLink is mapped twice, with code 4 for the page set and code 5 for the render
        // set.
        Provider workspaceLink = Provider.of(new LinkedFactory(workspace, linkedRequestValue, 9));
        MapFactory workspacePageEntry = new MapFactory(workspaceLink, 4);
        // Six items and three collections; analyticsEntries converts analytics zipped with the
        // module binding.
        List pageItems = new ArrayList<>(6);
        List pageCollections = new ArrayList<>(3);
        pageItems.add(module.pageEntry);
        pageItems.add(module.pageExtraEntry);
        pageCollections.add(module.pageEntries);
        pageCollections.add(module.pageExtras);
        pageItems.add(servicesPageEntry);
        pageItems.add(cachePageEntry);
        pageCollections.add(analyticsEntries);
        pageItems.add(sessionCorePageEntry);
        pageItems.add(workspacePageEntry);
        ListProviderPair pagePair = new ListProviderPair(pageItems, pageCollections);
        // Also passed, through the alias page, to CoordinatorFactory.
        pageProvider = Provider.of(new ListedProviderFactory(pagePair, 0));
        ConvertingProviderFactory sessionCoreHistoryEntry = new ConvertingProviderFactory(sessionCore, 13);
        List historyItems = new ArrayList<>(1);
        List historyCollections = new ArrayList<>(1);
        historyCollections.add(module.historyEntries);
        historyItems.add(sessionCoreHistoryEntry);
        ListProviderPair historyPair = new ListProviderPair(historyItems, historyCollections);
        historyProvider = Provider.of(new ListedProviderFactory(historyPair, 19));
        Provider observerSource = parent.observerProvider;
        // The bookmark entry converts the base request value paired with the parent observer (code
        // 6).
        Provider observerPair = Provider.of(new PairedFactory(baseRequestValue, observerSource, 2));
        ConvertingProviderFactory bookmarkEntry = new ConvertingProviderFactory(observerPair, 6);
        List bookmarkItems = new ArrayList<>(1);
        List bookmarkCollections = new ArrayList<>(1);
        bookmarkCollections.add(module.bookmarkEntries);
        bookmarkItems.add(bookmarkEntry);
        ListProviderPair bookmarkPair = new ListProviderPair(bookmarkItems, bookmarkCollections);
        bookmarkProvider = Provider.of(new ListedProviderFactory(bookmarkPair, 21));
        Provider cacheDownloadEntry = Provider.of(new ZippedProviderFactory(cache, dataSource, 20));
        List downloadItems = new ArrayList<>(1);
        List downloadCollections = new ArrayList<>(1);
        downloadCollections.add(module.downloadEntries);
        downloadItems.add(cacheDownloadEntry);
        ListProviderPair downloadPair = new ListProviderPair(downloadItems, downloadCollections);
        downloadProvider = Provider.of(new ListedProviderFactory(downloadPair, 20));
        Provider contextSyncEntry = Provider.of(new ConvertingProviderFactory(contextPair, 22));
        ConvertingProviderFactory sessionCoreSyncEntry = new ConvertingProviderFactory(sessionCore, 11);
        MapFactory sharedGroupSyncEntry = new MapFactory(sharedGroup, 7);
        Provider context = module.contextProvider;
        Provider page = pageProvider;
        // EnvironmentFactory is added as a sync item without Provider.of wrapping, like the other
        // bare factories in these lists.
        EnvironmentFactory environment = new EnvironmentFactory(context, serviceBinding, baseRequestValue, moduleBinding);
        // Nine items and four collections; five items and all four collections come from the
        // module.
        List syncItems = new ArrayList<>(9);
        List syncCollections = new ArrayList<>(4);
        syncItems.add(module.syncEntry);
        syncCollections.add(module.syncEntries);
        syncItems.add(module.syncExtraEntry);
        syncItems.add(module.syncOptionalEntry);
        syncCollections.add(module.syncExtras);
        syncCollections.add(module.syncOptionals);
        syncCollections.add(module.syncLateEntries);
        syncItems.add(module.syncLateEntry);
        syncItems.add(module.syncFinalEntry);
        syncItems.add(contextSyncEntry);
        syncItems.add(sessionCoreSyncEntry);
        syncItems.add(sharedGroupSyncEntry);
        syncItems.add(environment);
        ListProviderPair syncPair = new ListProviderPair(syncItems, syncCollections);
        syncProvider = Provider.of(new ListedProviderFactory(syncPair, 5));
        // Derives from navigatorProvider (code 25), so it must follow it. Converted with code 15
        // it becomes a render item, and createSession resolves it as the Loader.
        loaderProvider = Provider.of(new DerivedFactory(navigatorProvider, 25));
        ConvertingProviderFactory loaderEntry = new ConvertingProviderFactory(loaderProvider, 15);
        Provider cacheRenderEntry = Provider.of(new ZippedProviderFactory(cache, dataSource, 18));
        Provider download = downloadProvider;
        Provider compositeRenderEntries = Provider.of(new ZippedProviderFactory(composite, requestScoped, 8));
        MapFactory sharedGroupRenderEntry = new MapFactory(sharedGroup, 8);
        MapFactory workspaceRenderEntry = new MapFactory(workspaceLink, 5);
        Provider renderGateway = parent.gatewayProvider;
        Provider renderSupport = parent.supportProvider;
        Provider renderExecutor = parent.executorProvider;
        // stateGroup joins both request values with gateway, support and executor; it becomes a
        // render item through code 11 and is also a direct CoordinatorFactory input.
        Provider stateGroup = Provider.of(new GroupFactory(stateRequestValue, baseRequestValue, renderGateway, renderSupport, renderExecutor));
        MapFactory stateGroupEntry = new MapFactory(stateGroup, 11);
        // Five items and two collections, matching the adds below.
        List renderItems = new ArrayList<>(5);
        List renderCollections = new ArrayList<>(2);
        renderCollections.add(module.renderEntries);
        renderItems.add(loaderEntry);
        renderItems.add(cacheRenderEntry);
        renderCollections.add(compositeRenderEntries);
        renderItems.add(sharedGroupRenderEntry);
        renderItems.add(workspaceRenderEntry);
        renderItems.add(stateGroupEntry);
        ListProviderPair renderPair = new ListProviderPair(renderItems, renderCollections);
        renderProvider = Provider.of(new ListedProviderFactory(renderPair, 9));
        // Collections.EMPTY_LIST is immutable and must not be added to. The version set holds only
        // module.versionEntries and uses ContributionSetFactory instead of a listed factory.
        List versionItems = Collections.EMPTY_LIST;
        List versionCollections = new ArrayList<>(1);
        versionCollections.add(module.versionEntries);
        ListProviderPair versionPair = new ListProviderPair(versionItems, versionCollections);
        versionProvider = Provider.of(new ContributionSetFactory(versionPair));
        Provider servicesSearchEntry = Provider.of(new ConvertingProviderFactory(services, 18));
        // keys is mapped as a collection under codes 3, 0 and 10 for the search, storage and
        // coordinator sets.
        MapFactory keysSearchEntries = new MapFactory(keys, 3);
        List searchItems = new ArrayList<>(1);
        List searchCollections = new ArrayList<>(1);
        searchItems.add(servicesSearchEntry);
        searchCollections.add(keysSearchEntries);
        ListProviderPair searchPair = new ListProviderPair(searchItems, searchCollections);
        searchProvider = Provider.of(new ListedProviderFactory(searchPair, 13));
        Provider cacheStorageEntry = Provider.of(new ZippedProviderFactory(cache, dataSource, 15));
        ConvertingProviderFactory sessionCoreStorageEntry = new ConvertingProviderFactory(sessionCore, 9);
        MapFactory keysStorageEntries = new MapFactory(keys, 0);
        Provider tabScope = module.scopeProvider;
        // Must be assigned before its two map uses, code 1 for storage and code 2 for layout;
        // createSession also resolves it as a TabSource.
        tabProvider = Provider.of(new TrackedFactory(rootBinding, tabScope, 10));
        MapFactory tabStorageEntry = new MapFactory(tabProvider, 1);
        List storageItems = new ArrayList<>(3);
        List storageCollections = new ArrayList<>(2);
        storageCollections.add(module.storageEntries);
        storageItems.add(cacheStorageEntry);
        storageItems.add(sessionCoreStorageEntry);
        storageCollections.add(keysStorageEntries);
        storageItems.add(tabStorageEntry);
        ListProviderPair storagePair = new ListProviderPair(storageItems, storageCollections);
        // storageSet stays an unwrapped factory and is combined below with a services-only pair,
        // whose collection list is the immutable empty list, and with the executor (code 4).
        ListedProviderFactory storageSet = new ListedProviderFactory(storagePair, 1);
        Provider servicesStorageEntry = Provider.of(new ConvertingProviderFactory(services, 14));
        List storageServiceItems = new ArrayList<>(1);
        List storageServiceCollections = Collections.EMPTY_LIST;
        storageServiceItems.add(servicesStorageEntry);
        ListProviderPair storageServicesPair = new ListProviderPair(storageServiceItems, storageServiceCollections);
        Provider storageExecutor = parent.executorProvider;
        storageProvider = Provider.of(new CombinedProviderFactory(storageSet, storageServicesPair, storageExecutor, 4));
        // sessionStore is mapped twice, first with code 15 and then with code 13, to form the
        // layout collection.
        Provider storeMapped = Provider.of(new MapFactory(store, 15));
        MapFactory storeLayoutEntries = new MapFactory(storeMapped, 13);
        MapFactory tabLayoutEntry = new MapFactory(tabProvider, 2);
        List layoutItems = new ArrayList<>(1);
        List layoutCollections = new ArrayList<>(1);
        layoutCollections.add(storeLayoutEntries);
        layoutItems.add(tabLayoutEntry);
        ListProviderPair layoutPair = new ListProviderPair(layoutItems, layoutCollections);
        Provider layoutEntries = Provider.of(new ListedProviderFactory(layoutPair, 18));
        // Zips the render set with the layout entries, so it must follow renderProvider.
        layoutProvider = Provider.of(new ZippedProviderFactory(renderProvider, layoutEntries, 22));
        Provider compositeCoordinatorEntries = Provider.of(new ZippedProviderFactory(composite, requestScoped, 7));
        MapFactory keysCoordinatorEntries = new MapFactory(keys, 10);
        // There are no single items here; the coordinator contributions are three collections.
        List coordinatorItems = Collections.EMPTY_LIST;
        List coordinatorCollections = new ArrayList<>(3);
        coordinatorCollections.add(module.coordinatorEntries);
        coordinatorCollections.add(compositeCoordinatorEntries);
        coordinatorCollections.add(keysCoordinatorEntries);
        ListProviderPair coordinatorPair = new ListProviderPair(coordinatorItems, coordinatorCollections);
        // coordinators combines the context with that pair and the base request value (code 6) and
        // is passed to CoordinatorFactory.
        Provider coordinators = Provider.of(new CombinedProviderFactory(context, coordinatorPair, baseRequestValue, 6));
        // contextServices reaches CoordinatorFactory twice: directly, and zipped with context
        // under code 12.
        Provider contextServices = Provider.of(new CombinedProviderFactory(context, serviceBinding, baseRequestValue, 3));
        Provider contextServicesZipped = Provider.of(new ZippedProviderFactory(context, contextServices, 12));
        ConfigBoundFactory configData = new ConfigBoundFactory(config, dataSource, 1);
        List configItems = new ArrayList<>(1);
        List configCollections = new ArrayList<>(1);
        configCollections.add(module.configEntries);
        configItems.add(configData);
        ListProviderPair configPair = new ListProviderPair(configItems, configCollections);
        // configSet holds config bound to the data source (code 1) plus module.configEntries.
        Provider configSet = Provider.of(new ListedProviderFactory(configPair, 12));
        Provider coordinatorState = module.coordinatorState;
        Provider coordinatorRoutes = module.coordinatorRoutes;
        Provider coordinatorData = parent.dataProvider;
        Provider coordinatorKeyStore = parent.keyStoreProvider;
        Provider coordinatorMonitor = parent.monitorProvider;
        Provider coordinatorObserver = parent.observerProvider;
        Provider coordinatorSupport = parent.supportProvider;
        Provider graphService = parent.graphServiceProvider;
        // CoordinatorFactory takes twenty-one inputs, including page, navigator, render,
        // composite, download, assembly, stateless, stateGroup and state, so this must stay the
        // final statement.
        sessionProvider = Provider.of(new CoordinatorFactory(page, navigatorProvider, coordinatorState, renderProvider, coordinatorRoutes, coordinatorData, coordinators, composite, contextServicesZipped, contextServices, coordinatorKeyStore, configSet, coordinatorMonitor, coordinatorObserver, coordinatorSupport, download, assembly,
                stateless, graphService, stateGroup, state));
    }

    /**
     * Calls get() on sourceProvider each time it runs; if the value is not a RuntimeHandle, the
     * cast throws ClassCastException.
     */
    public final RuntimeHandle getSource() {
        return (RuntimeHandle) sourceProvider.get();
    }

    /**
     * Both request checks run first. SessionParams is then filled from the request, store, sync,
     * descriptor, cache, entries, history, state and graph service. The Session adds context,
     * config settings and options, the sources, loader, worker, storage, registry entry and
     * support. Each call builds new descriptor, entry and source lists.
     */
    public final Session createSession() {
        DocFile request = this.request;
        RequestInfo requestInfo = (RequestInfo) request.requestInfo;
        // Both this check and the options check below run before any provider's get() is called.
        Checks.checkNotNull(requestInfo);
        RequestOptions requestOptions = (RequestOptions) request.requestOptions;
        Checks.checkNotNull(requestOptions);
        SessionStore store = (SessionStore) this.sessionStore.get();
        SyncState syncState = (SyncState) syncProvider.get();
        ModuleSet module = this.module;
        // profileSettings comes straight from module.defaults, not from a provider.
        ProfileSettings profileSettings = module.defaults.profileSettings;
        String requestName = (String) request.requestName;
        ModuleState moduleState = (ModuleState) module.moduleStateProvider.get();
        RequestExtras extras = request.extras();
        String tag = (String) module.tagProvider.get();
        // The descriptor combines options, request name, resolved module state, extras and the
        // module tag.
        RequestDescriptor descriptor = new RequestDescriptor(requestOptions, requestName, moduleState, extras, tag);
        CacheStore cache = (CacheStore) cacheStore.get();
        ModuleDefaults defaults = module.defaults;
        ListBuilder entriesBuilder = ImmutableListBuilder.withCapacity(2);
        // Default entries are added first, and then the channel entry tagged PRIMARY.
        entriesBuilder.addAll(defaults.entries);
        SessionChannel channel = (SessionChannel) module.channelProvider.get();
        EntryTag primaryTag = EntryTags.PRIMARY;
        Checks.checkNotNull(primaryTag);
        entriesBuilder.add(new TaggedEntry(channel, primaryTag));
        ImmutableListBuilder entries = entriesBuilder.build();
        EntryCollection entryCollection = new EntryCollection(entries);
        HistoryStore history = (HistoryStore) historyProvider.get();
        StateHolder state = (StateHolder) stateHolder.get();
        AppGraph parent = this.parent;
        GraphService graphService = (GraphService) parent.graphServiceProvider.get();
        SessionParams params = new SessionParams(requestInfo, requestOptions, store, syncState, profileSettings, descriptor, cache, entryCollection, history, state, graphService);
        Context context = (Context) module.contextProvider.get();
        ConfigHolder config = this.config;
        ConfigSettings settings = (ConfigSettings) config.settings;
        ListBuilder sourcesBuilder = ImmutableListBuilder.withCapacity(3);
        // Keys come from config.collectKeys applied to the settingsKeys value and are checked
        // before being added; the account and tab entries follow, both under the single SECONDARY
        // tag.
        Set keys = config.collectKeys((SettingsKeys) settingsKeys.get());
        Checks.checkNotNull(keys);
        sourcesBuilder.addAll(keys);
        AccountSource account = (AccountSource) accountProvider.get();
        EntryTag secondaryTag = EntryTags.SECONDARY;
        sourcesBuilder.add(new TaggedEntry(account, secondaryTag));
        TabSource tabs = (TabSource) tabProvider.get();
        sourcesBuilder.add(new TaggedEntry(tabs, secondaryTag));
        ImmutableListBuilder sources = sourcesBuilder.build();
        SourceSet sourceSet = new SourceSet(sources);
        ConfigOptions options = (ConfigOptions) config.options;
        Loader loader = (Loader) loaderProvider.get();
        GraphWorker worker = (GraphWorker) parent.workerProvider.get();
        StorageAccess storage = (StorageAccess) storageProvider.get();
        // Only the entry field of the resolved Registry is passed on.
        RegistryEntry registryEntry = ((Registry) parent.registryProvider.get()).entry;
        GraphSupport support = (GraphSupport) parent.supportProvider.get();
        return new Session(params, context, settings, sourceSet, options, loader, worker, storage, registryEntry, support);
    }
}
