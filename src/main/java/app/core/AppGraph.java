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
    public final Provider adCacheProvider = root();
    public final Provider adIdProvider = root();
    public final Provider adSizeProvider = root();
    public final Provider adapterProvider = root();
    public final Provider adapterRegistry = root();
    public final Provider adapterSource = root();
    public final Provider appOpenProvider = root();
    public final Provider appRef = root();
    public final Provider applicationInstance = root();
    public final Provider attributionProvider = root();
    public final Provider backgroundProvider = root();
    public final Provider bannerProvider = root();
    public final Provider bannerSource = root();
    public final Provider bidProvider = root();
    public final Provider browserProvider = root();
    public final Provider browserRenderSettings = root();
    public final Provider bufferProvider = root();
    public final Provider cacheDirProvider = root();
    public final Provider cacheProvider = root();
    public final Provider cacheSource = root();
    public final Provider cacheStore = root();
    public final Provider clientProvider = root();
    public final Provider clockProvider = root();
    public final Provider configCache = root();
    public final Provider configProvider = root();
    public final Provider configSource = root();
    public final Provider configStore = root();
    public final Provider connectionProvider = root();
    public final Provider consentStore = root();
    public final Provider customProvider = root();
    public final Provider dataProvider = root();
    public final Provider deviceInfoProvider = root();
    public final Provider deviceProvider = root();
    public final Provider deviceRef = root();
    public final Provider dispatcherProvider = root();
    public final Provider displayProvider = root();
    public final Provider engineProvider = root();
    public final Provider errorHandlerProvider = root();
    public final Provider eventLoggerProvider = root();
    public final Provider eventSource = root();
    public final Provider eventStore = root();
    public final Provider eventsProvider = root();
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
    public final Provider interstitialProvider = root();
    public final Provider interstitialSource = root();
    public final Provider jsEngineProvider = root();
    public final Provider jsonProvider = root();
    public final Provider keyProvider = root();
    public final Provider keyStoreProvider = root();
    public final Provider loaderRef = root();
    public final Provider loaderSource = root();
    public final Provider locationProvider = root();
    public final Provider logSource = root();
    public final Provider logStore = root();
    public final Provider lookupProvider = root();
    public final Provider measurementKey = root();
    public final Provider measurementRef = root();
    public final Provider nativeProvider = root();
    public final Provider nativeSource = root();
    public final Provider networkConfigProvider = root();
    public final Provider networkKey = root();
    public final Provider networkProvider = root();
    public final Provider networkSource = root();
    public final Provider networkStateProvider = root();
    public final Provider omidProvider = root();
    public final Provider optionsProvider = root();
    public final Provider orientationProvider = root();
    public final Provider overlayProvider = root();
    public final Provider parserRef = root();
    public final Provider pingProvider = root();
    public final Provider platformProvider = root();
    public final Provider preferencesProvider = root();
    public final Provider preloadProvider = root();
    public final Provider queryInfoProvider = root();
    public final Provider queryInfoSource = root();
    public final Provider queryProvider = root();
    public final Provider queueLimitProvider = root();
    public final Provider queueProvider = root();
    public final Provider queueSource = root();
    public final Provider receiverProvider = root();
    public final Provider regionProvider = root();
    public final Provider reportingProvider = root();
    public final Provider reportingSource = root();
    public final Provider repositoryProvider = root();
    public final Provider requestIdProvider = root();
    public final Provider requestProvider = root();
    public final Provider responseDecoder = root();
    public final Provider rewardedProvider = root();
    public final Provider rewardedSource = root();
    public final Provider rtbAdapterProvider = root();
    public final Provider rtbAdapterRegistry = root();
    public final Provider scopeKey = root();
    public final Provider sessionProvider = root();
    public final Provider settingsProvider = root();
    public final Provider sharedStateProvider = root();
    public final Provider sharedStore = root();
    public final Provider signalSource = root();
    public final Provider signalStore = root();
    public final Provider stateProvider = root();
    public final Provider statsSource = root();
    public final Provider statsStore = root();
    public final Provider storageProvider = root();
    public final Provider storeCache = root();
    public final Provider storeNamespaceProvider = root();
    public final Provider storeProvider = root();
    public final Provider storeSource = root();
    public final Provider taskSource = root();
    public final Provider taskStore = root();
    public final Provider thirdPartyAdapterProvider = root();
    public final Provider thirdPartyConfig = root();
    public final Provider tierProvider = root();
    public final Provider timeoutProvider = root();
    public final Provider uriProvider = root();
    public final Provider userAgentProvider = root();
    public final Provider versionProvider = root();
    public final Provider videoProvider = root();
    public final Provider videoSource = root();
    public final Provider viewManagerProvider = root();
    public final Provider visibilityProvider = root();
    public final Provider webViewProvider = root();
    public final Provider windowProvider = root();
    public final Provider workerProvider = root();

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
    }

    private Provider root() {
        return new MemoizedProvider(() -> this.context);
    }
}
