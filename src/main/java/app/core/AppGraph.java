package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

/**
 * The application-level graph: the root values a caller gives and the root providers built over
 * them. The components read these providers under their own names; a root provider without a
 * value of its own provides the application Context.
 */
public final class AppGraph {
    public final Context context;
    public final ServiceRef service;
    public final ServiceRef serviceRef;
    public final AppStateKey appState;
    public final AppStateKey appStateKey;
    public final AppStateKey versionHolder;
    public final ConfigRef configRef;
    public final ConfigKey configKey;
    public final ServiceRegistry serviceRegistry;
    public final Provider executorProvider;
    public final Provider backgroundExecutor;
    public final Provider headerSupplierProvider;
    public final InstanceFactory appInstance;
    public final SettingsModule settingsModule = new SettingsModule();
    public final Provider adCacheProvider = root();
    public final Provider adIdProvider = root();
    public final Provider adapterRegistry = root();
    public final Provider appOpenProvider = root();
    public final Provider appRef = root();
    public final Provider applicationInstance = root();
    public final Provider attributionProvider = root();
    public final Provider browserRenderSettings = root();
    public final Provider cacheDirProvider = root();
    public final Provider cacheProvider = root();
    public final Provider cacheSource = root();
    public final Provider cacheStore = root();
    public final Provider clockProvider = root();
    public final Provider configCache = root();
    public final Provider configProvider = root();
    public final Provider configSource = root();
    public final Provider configStore = root();
    public final Provider connectionProvider = root();
    public final Provider consentStore = root();
    public final Provider dataProvider = root();
    public final Provider deviceInfoProvider = root();
    public final Provider deviceRef = root();
    public final Provider dispatcherProvider = root();
    public final Provider displayProvider = root();
    public final Provider engineProvider = root();
    public final Provider errorHandlerProvider = root();
    public final Provider eventLoggerProvider = root();
    public final Provider eventProvider = root();
    public final Provider eventSource = root();
    public final Provider eventStore = root();
    public final Provider executorRef = root();
    public final Provider extraSignalProvider = root();
    public final Provider fetchProvider = root();
    public final Provider flagsProvider = root();
    public final Provider formatProvider = root();
    public final Provider idGenerator = root();
    public final Provider idProvider = root();
    public final Provider idempotenceManagerProvider = root();
    public final Provider impressionTracker = root();
    public final Provider initiator = root();
    public final Provider inspectorProvider = root();
    public final Provider jsEngineProvider = root();
    public final Provider keyStoreProvider = root();
    public final Provider loaderRef = root();
    public final Provider locationProvider = root();
    public final Provider logSource = root();
    public final Provider logStore = root();
    public final Provider measurementRef = root();
    public final Provider networkProvider = root();
    public final Provider omidProvider = root();
    public final Provider parserRef = root();
    public final Provider pingProvider = root();
    public final Provider platformProvider = root();
    public final Provider preferencesProvider = root();
    public final Provider preloadProvider = root();
    public final Provider primaryProvider = root();
    public final Provider queryProvider = root();
    public final Provider queueProvider = root();
    public final Provider receiverProvider = root();
    public final Provider regionProvider = root();
    public final Provider repositoryProvider = root();
    public final Provider requestIdProvider = root();
    public final Provider responseDecoder = root();
    public final Provider rtbAdapterRegistry = root();
    public final Provider secondaryProvider = root();
    public final Provider settingsProvider = root();
    public final Provider sharedProvider = root();
    public final Provider sharedStore = root();
    public final Provider signalSource = root();
    public final Provider signalStore = root();
    public final Provider statsSource = root();
    public final Provider statsStore = root();
    public final Provider storageProvider = root();
    public final Provider storeCache = root();
    public final Provider storeNamespaceProvider = root();
    public final Provider storeProvider = root();
    public final Provider storeSource = root();
    public final Provider taskSource = root();
    public final Provider taskStore = root();
    public final Provider thirdPartyConfig = root();
    public final Provider timeoutProvider = root();
    public final Provider uriProvider = root();
    public final Provider userAgentProvider = root();
    public final Provider versionProvider = root();
    public final Provider viewManagerProvider = root();
    public final Provider visibilityProvider = root();
    public final Provider webViewProvider = root();
    public final Provider windowProvider = root();
    // The same root providers under the names AdServiceGraph reads.
    public final Provider adSizeProvider = timeoutProvider;
    public final Provider adapterProvider = taskStore;
    public final Provider adapterSource = taskSource;
    public final Provider backgroundProvider = configStore;
    public final Provider bannerProvider = signalStore;
    public final Provider bannerSource = signalSource;
    public final Provider bidProvider = responseDecoder;
    public final Provider browserProvider = browserRenderSettings;
    public final Provider bufferProvider = adCacheProvider;
    public final Provider clientProvider = initiator;
    public final Provider customProvider = extraSignalProvider;
    public final Provider deviceProvider = cacheDirProvider;
    public final Provider eventsProvider = eventLoggerProvider;
    public final Provider interstitialProvider = configCache;
    public final Provider interstitialSource = configSource;
    public final Provider jsonProvider = jsEngineProvider;
    public final Provider keyProvider = keyStoreProvider;
    public final Provider loaderSource = loaderRef;
    public final Provider lookupProvider = deviceInfoProvider;
    public final Provider measurementKey = measurementRef;
    public final Provider nativeProvider = cacheStore;
    public final Provider nativeSource = cacheSource;
    public final Provider networkConfigProvider = regionProvider;
    public final Provider networkKey = appRef;
    public final Provider networkSource = deviceRef;
    public final Provider networkStateProvider = networkProvider;
    public final Provider optionsProvider = impressionTracker;
    public final Provider orientationProvider = omidProvider;
    public final Provider overlayProvider = consentStore;
    public final Provider queryInfoProvider = logStore;
    public final Provider queryInfoSource = logSource;
    public final Provider queueLimitProvider = queryProvider;
    public final Provider queueSource = parserRef;
    public final Provider reportingProvider = storeCache;
    public final Provider reportingSource = storeSource;
    public final Provider requestProvider = idGenerator;
    public final Provider rewardedProvider = statsStore;
    public final Provider rewardedSource = statsSource;
    public final Provider rtbAdapterProvider = adapterRegistry;
    public final Provider scopeKey = applicationInstance;
    public final Provider sessionProvider = storageProvider;
    public final Provider sharedStateProvider = sharedStore;
    public final Provider stateProvider = queueProvider;
    public final Provider thirdPartyAdapterProvider = thirdPartyConfig;
    public final Provider tierProvider = connectionProvider;
    public final Provider videoProvider = eventStore;
    public final Provider videoSource = eventSource;
    public final Provider workerProvider = platformProvider;

    public AppGraph(Context context, Executor executor, VersionInfoParcel versionInfo, HeaderSupplier headerSupplier, ConfigKey configKey) {
        this.context = context;
        this.service = new ServiceRef(context);
        this.serviceRef = this.service;
        this.appState = new AppStateKey(versionInfo);
        this.appStateKey = this.appState;
        this.versionHolder = this.appState;
        this.configRef = new ConfigRef(this.service);
        this.configKey = configKey;
        this.serviceRegistry = new ServiceRegistry(context);
        this.executorProvider = InstanceFactory.of(executor);
        this.backgroundExecutor = this.executorProvider;
        this.headerSupplierProvider = InstanceFactory.of(headerSupplier);
        this.appInstance = InstanceFactory.of(context);
    }

    private Provider root() {
        return new MemoizedProvider(() -> this.context);
    }
}
