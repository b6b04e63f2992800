/*
 * Builds, in one constructor, the graph of providers and factories that a render component needs.
 * Shared inputs such as context, clock, executors, session and inspector come from the AppGraph,
 * and component-specific ones come from the module arguments. Each local is built only from values
 * made above it, so the statement order is the dependency order, and moving a line above something
 * it takes will not compile. Sources are grouped into ProviderSet and ProviderMap collections that
 * feed an event dispatch, a message-handler set, a render pipeline and a renderer registry, and
 * the adLoader provider combines them. The public final fields expose selected providers and
 * factories to holders of the component.
 */
package app.core;

import java.util.LinkedHashMap;

/**
 * The class has no behaviour beyond its constructor. Every field is final, so Java requires each
 * one to be assigned exactly once before the constructor returns, and any new field needs an
 * assignment in that body.
 */
public final class RenderComponent extends ComponentBase2 {
	/**
	 * Holds a second reference to the same instance. It is set by its initializer before the
	 * constructor body runs.
	 */
	public final RenderComponent self = this;
	/**
	 * Most shared inputs are read straight from this graph's fields rather than built here.
	 */
	public final AppGraph appGraph;
	public final RequestModule requestModule;
	/**
	 * Built first from taskModule, because taskQueue and dozens of later factories take it as an
	 * argument.
	 */
	public final TaskRunnerProvider taskRunner;
	public final ScopedProvider adConfig;
	public final ScopedProvider taskQueue;
	/**
	 * Assigned mid-constructor from taskModule and context. It is then passed to the cookie
	 * message handler, cookieDispatch, the web-view pipeline, the renderer links, renderManager
	 * and the controller.
	 */
	public final ScopedProvider cookieStore;
	public final ScopedProvider scheduledTasks;
	/**
	 * Wraps requestModule. The same object also feeds requestListeners, through an AdapterFactory,
	 * and the renderer registry aggregate.
	 */
	public final RequestFactory requestBinding;
	/**
	 * Built from two contributions: requestAdapter added through addAll and sharedDefault added
	 * directly.
	 */
	public final ProviderSet requestListeners;
	/**
	 * Not the same as the local eventDispatch. This one links eventHub with the eventHandlers set,
	 * while eventDispatch runs eventListenerSet on the background executor. The coordinator
	 * receives both.
	 */
	public final ScopedProvider eventDispatcher;
	public final ScopedProvider viewAssembly;
	public final ScopedProvider adConfigLoader;
	public final ScopedProvider renderManager;
	/**
	 * The last scoped provider built in the constructor. Its arguments gather the loader assembly,
	 * the event dispatch, the message handlers, the coordinator, the network links and the render
	 * pipeline.
	 */
	public final ScopedProvider adLoader;
	/**
	 * This field and the ones below it are assigned at the tail of the constructor. Several share
	 * a factory type and a source and differ only in the integer they pass, so pair each field
	 * with its assignment by name, not by position.
	 */
	public final ListenerFactory requestCounterListener;
	public final StandaloneFactory staticHandler;
	public final GmsgHandlerFactory loaderGmsgHandler;
	public final ListenerFactory requestCounterTracker;
	public final EventListenerFactory eventListener;
	public final ThreadingFactory threadingFactory;
	public final EventListenerFactory eventHandler;
	public final GmsgHandlerFactory loaderGmsgCallback;
	public final ScopedProvider formatEventReporter;
	public final ListenerFactory requestCounterWatcher;
	public final EventListenerFactory eventForwarder;
	public final LoaderFactory loaderListener;
	public final ScopedProvider formatStatusReporter;
	public final ListenerFactory requestCounterMonitor;
	public final EventListenerFactory eventTracker;
	public final StandaloneFactory staticListener;
	public final StandaloneFactory staticObserver;
	public final EventListenerFactory eventMonitor;
	public final ScopedProvider loaderObserver;
	public final ScopedProvider renderConfigObserver;
	public final ScopedProvider formatListener;
	public final ScopedProvider pipelineSettingsObserver;
	public final ListenerFactory optionsListener;
	public final EventListenerFactory eventRecorder;
	public final StandaloneFactory eventHubFactory;
	public final ScopedProvider preferencesObserver;
	public final ScopedProvider sessionRenderSource;
	public final ScopedProvider requestCounterListeners;
	public final EventListenerFactory eventReceiver;
	public final DefaultListenerFactory defaultListenerFactory;
	public final EventListenerFactory eventWatcher;
	public final EventHubListenerFactory eventHubListenerFactory;
	public final EventListenerFactory eventNotifier;
	public final ListenerFactory inspectorObserver;
	public final StandaloneFactory staticReporter;
	public final ScopedProvider eventRelayListeners;
	public final StandaloneFactory staticTracker;

	/**
	 * contextModule is read only for contextAdapter, options only for optionsListener, and
	 * viewModule only for viewAggregate. formatModule and extrasModule go through
	 * InstanceProvider.ofNullable, and taskModule feeds the task runner, cookie store, scheduled
	 * tasks, threading factory and three TaskModuleBinding instances.
	 */
	public RenderComponent(AppGraph appGraph, ContextModule contextModule, RequestModule requestModule, RequestOptions options, EventHub eventHub, TaskModule taskModule, ViewModule viewModule, FormatModule formatModule, ExtrasModule extrasModule) {
		this.appGraph = appGraph;
		this.requestModule = requestModule;
		// Must come before taskQueue is built, which reads this.taskRunner two lines below.
		this.taskRunner = new TaskRunnerProvider(taskModule);
		// Kept as a local because adConfig, rendererAssembly and networkAggregate all take it.
		ScopedProvider flags = appGraph.flagsProvider;
		this.adConfig = ScopedProvider.of(new ContextBoundFactory(flags, 26));
		this.taskQueue = ScopedProvider.of(new TaskFactory(this.taskRunner, 2));
		ContextProvider context = appGraph.contextProvider;
		ScopedProvider settings = appGraph.settingsProvider;
		ClockProvider clock = appGraph.clockProvider;
		StaticProvider sharedDefault = SharedProviders.DEFAULT;
		ScopedProvider logger = appGraph.loggerProvider;
		ScopedProvider deviceInfo = appGraph.deviceInfoProvider;
		// These locals re-read the fields just assigned. From here on, the simple names adConfig,
		// taskRunner and taskQueue mean the locals, which hold the same objects as the fields, so
		// the wiring below and the fields agree.
		ScopedProvider adConfig = this.adConfig;
		TaskRunnerProvider taskRunner = this.taskRunner;
		ScopedProvider taskQueue = this.taskQueue;
		// The single request pipeline shared by pipelineSettings, pipelineListeners, both loader
		// assemblies, the view-assembly handler, the controller and its link and composite, the
		// first-party renderer and the coordinator. Each of them gets this same object.
		ScopedProvider requestPipeline = ScopedProvider.of(new RequestPipelineFactory(context, settings, clock, taskRunner, taskQueue, sharedDefault, logger, deviceInfo));
		ScopedProvider executor = appGraph.executorProvider;
		// clockService is needed only to build loaderService on the next line. loaderService then
		// backs loaderSubscriber, loaderServiceBinding, loaderMonitor and several tail fields.
		ScopedProvider clockService = ScopedProvider.of(new ServiceBinder(executor, clock, taskRunner, 0));
		ScopedProvider loaderService = ScopedProvider.of(new CombinedFactory(executor, clockService, 10));
		LoaderFactory loaderSubscriber = new LoaderFactory(loaderService, 2);
		ListenerFactory contextListener = new ListenerFactory(context, 24);
		ScopedProvider stateStore = ScopedProvider.of(StateStoreFactory.INSTANCE);
		UiThreadProvider uiThread = appGraph.uiThreadProvider;
		StaticProvider primaryExecutor = ExecutorProviders.PRIMARY;
		// The explicit casts fix the static argument types that Java uses to choose among
		// AggregateFactory's constructors. This call has six arguments where the other
		// AggregateFactory calls have five. formatAggregate is reused by formatEntries,
		// renderManager and the controller.
		ScopedProvider formatAggregate = ScopedProvider.of(new AggregateFactory((DependencyProvider) context, (DependencyFactory) contextListener, (DependencyProvider) uiThread, (DependencyProvider) primaryExecutor, (DependencyProvider) stateStore, 6));
		// Reused by formatConfig in the message-handler set, so both consumers see the same
		// wrapper around formatModule.
		InstanceProvider formatInstance = InstanceProvider.ofNullable(formatModule);
		// Every format listener and reporter below is built on this one provider, each with its
		// own integer. That covers formatSubscriber, formatReporter, formatErrorReporter and three
		// tail fields.
		ScopedProvider formatService = ScopedProvider.of(new FormatFactory(formatAggregate, formatInstance, 1));
		ScopedProvider formatSubscriber = ScopedProvider.of(new ListenerFactory(formatService, 1));
		SessionProvider session = appGraph.sessionProvider;
		ScopedProvider adId = appGraph.adIdProvider;
		ScopedProvider inspector = appGraph.inspectorProvider;
		ScopedProvider rendererAssembly = ScopedProvider.of(new RendererAssemblyFactory(context, taskRunner, uiThread, session, adId, flags, inspector));
		ScopedProvider rendererListener = ScopedProvider.of(new LoaderFactory(rendererAssembly, 25));
		ScopedProvider signalStore = appGraph.signalStoreProvider;
		ScopedProvider signalStoreListener = ScopedProvider.of(new LoaderFactory(signalStore, 23));
		// Pairs the request pipeline with settings. Four providers hang off it: the subscriber in
		// the load listeners, the listener in the event handlers, and the pipelineSettingsObserver
		// field.
		ScopedProvider pipelineSettings = ScopedProvider.of(new CombinedFactory(requestPipeline, settings, 24));
		ScopedProvider pipelineSettingsSubscriber = ScopedProvider.of(new ListenerFactory(pipelineSettings, 2));
		ScopedProvider requestCounterSource = appGraph.requestCounterProvider;
		InstanceProvider appInstance = appGraph.appInstance;
		// Combines the graph's request counter with the app instance. Every ListenerFactory built
		// on it below gets a distinct integer, and optionsListener pairs it with the options
		// argument instead.
		ScopedProvider requestCounter = ScopedProvider.of(new CombinedFactory(requestCounterSource, appInstance, 26));
		ListenerFactory requestCounterSubscriber = new ListenerFactory(requestCounter, 13);
		EventListenerFactory eventSubscriber = new EventListenerFactory(eventHub, 11);
		ScopedProvider inspectorService = ScopedProvider.of(new ServiceBinder(inspector, taskRunner, taskQueue, 2));
		ListenerFactory inspectorListener = new ListenerFactory(inspectorService, 19);
		ScopedProvider networkState = appGraph.networkStateProvider;
		// networkState and context appear in this order here. networkStateContext further down
		// uses the reverse order with a different integer.
		ContextPairFactory networkContext = new ContextPairFactory(context, networkState, 0);
		ScopedProvider networkAdapter = ScopedProvider.of(new AdapterFactory(networkContext, 18));
		ScopedProvider preferences = appGraph.preferencesProvider;
		ScopedProvider contextPreferences = ScopedProvider.of(new CombinedFactory(context, preferences, 28));
		ScopedProvider preferencesListener = ScopedProvider.of(new ListenerFactory(contextPreferences, 22));
		// The two builder arguments equal the number of add calls and addAll calls that follow.
		// Here there are eight add calls and two addAll calls, for requestCounterSubscriber and
		// eventSubscriber. Keep both counts in step when adding or removing a member.
		ProviderSetBuilder loadListenersBuilder = ProviderSet.builder(8, 2);
		loadListenersBuilder.add(loaderSubscriber);
		loadListenersBuilder.add(formatSubscriber);
		loadListenersBuilder.add(rendererListener);
		loadListenersBuilder.add(signalStoreListener);
		loadListenersBuilder.add(pipelineSettingsSubscriber);
		loadListenersBuilder.addAll(requestCounterSubscriber);
		loadListenersBuilder.addAll(eventSubscriber);
		loadListenersBuilder.add(inspectorListener);
		loadListenersBuilder.add(networkAdapter);
		loadListenersBuilder.add(preferencesListener);
		ProviderSet loadListeners = loadListenersBuilder.build();
		// loadListenerSet is used twice: by loaderAssembly and, near the end, by
		// networkAdapterLink.
		ListenerSetFactory loadListenerSet = new ListenerSetFactory(loadListeners, 11);
		ScopedProvider backgroundExecutor = appGraph.backgroundExecutorProvider;
		ScopedProvider eventLogger = appGraph.eventLoggerProvider;
		// This loader assembly goes only into the adLoader provider. The scoped
		// loaderAssemblyScoped further down is a separate instance with different arguments.
		LoaderAssemblyFactory loaderAssembly = new LoaderAssemblyFactory(appInstance, context, uiThread, taskRunner, sharedDefault, adConfig, requestPipeline, backgroundExecutor, eventLogger, loadListenerSet);
		ScopedProvider signalsEntry = ScopedProvider.of(SignalsEntryFactory.INSTANCE);
		ScopedProvider rendererEntry = ScopedProvider.of(RendererEntryFactory.INSTANCE);
		// A LinkedHashMap keeps insertion order, so SIGNALS comes before RENDERER when the map is
		// iterated. The checkNotNull calls reject a null provider before it can be stored.
		LinkedHashMap entryMap = MapSizes.newLinkedHashMap(2);
		Checks.checkNotNull(signalsEntry, "provider");
		entryMap.put(RenderTarget.SIGNALS, signalsEntry);
		Checks.checkNotNull(rendererEntry, "provider");
		entryMap.put(RenderTarget.RENDERER, rendererEntry);
		ProviderMap entries = new ProviderMap(entryMap);
		// Links formatAggregate with the two-entry target map. The adapter built from it joins the
		// event listeners through addAll.
		LinkedFactory formatEntries = new LinkedFactory(formatAggregate, entries, 14);
		ScopedProvider formatEntriesAdapter = ScopedProvider.of(new AdapterFactory(formatEntries, 17));
		// Two members added directly and none through addAll, matching the builder's arguments.
		ProviderSetBuilder coreListenersBuilder = ProviderSet.builder(2, 0);
		coreListenersBuilder.add(CoreListeners.INSTANCE);
		coreListenersBuilder.add(ConsentListeners.LISTENER);
		ProviderSet coreListeners = coreListenersBuilder.build();
		// Binds the shared request pipeline to the two core listeners and the executor.
		ScopedProvider pipelineListeners = ScopedProvider.of(new SetBoundFactory(requestPipeline, coreListeners, executor, 0));
		ScopedProvider pipelineListenersListener = ScopedProvider.of(new ListenerFactory(pipelineListeners, 6));
		ListenerFactory requestCounterCallback = new ListenerFactory(requestCounter, 17);
		ScopedProvider statusStore = ScopedProvider.of(StatusStoreFactory.INSTANCE);
		// A chain of links: context, then web settings, then session, then the status store.
		// statusAdapter joins the event listeners, and webSettingsLink and statusStore are reused
		// later by renderAggregate, with statusStore also going to the network client.
		ContextBoundFactory webContext = new ContextBoundFactory(context, 1);
		ScopedProvider webSettings = appGraph.webSettingsProvider;
		LinkedFactory webSettingsLink = new LinkedFactory(webContext, webSettings, 19);
		LinkedFactory sessionWebSettings = new LinkedFactory(webSettingsLink, session, 21);
		LinkedFactory statusWebSettings = new LinkedFactory(statusStore, sessionWebSettings, 22);
		ScopedProvider statusAdapter = ScopedProvider.of(new AdapterFactory(statusWebSettings, 19));
		// Two add calls and two addAll calls (formatEntriesAdapter and requestCounterCallback),
		// matching the builder's arguments.
		ProviderSetBuilder eventListenersBuilder = ProviderSet.builder(2, 2);
		eventListenersBuilder.addAll(formatEntriesAdapter);
		eventListenersBuilder.add(pipelineListenersListener);
		eventListenersBuilder.addAll(requestCounterCallback);
		eventListenersBuilder.add(statusAdapter);
		ProviderSet eventListeners = eventListenersBuilder.build();
		ListenerSetFactory eventListenerSet = new ListenerSetFactory(eventListeners, 24);
		// The event dispatch shared by cookieDispatch, the render pipeline, both delegating
		// renderers, the coordinator and the adLoader provider.
		ScopedProvider eventDispatch = ScopedProvider.of(new AsyncHandlerFactory(backgroundExecutor, eventListenerSet, 9));
		MeasurementProvider measurement = appGraph.measurementProvider;
		// The keys of this map and of lateHandlers are literal strings compared exactly, case
		// included. gmsgHandlers later joins these three with the eleven in lateHandlers, for
		// fourteen names in all.
		GmsgHandlerFactory measurementNpaHandler = new GmsgHandlerFactory(measurement, 13);
		GmsgHandlerFactory inspectorServerDataHandler = new GmsgHandlerFactory(inspector, 8);
		GmsgHandlerFactory deviceTierHandler = new GmsgHandlerFactory(deviceInfo, 11);
		LinkedHashMap handlerMap = MapSizes.newLinkedHashMap(3);
		handlerMap.put("setAppMeasurementNPA", measurementNpaHandler);
		handlerMap.put("setInspectorServerData", inspectorServerDataHandler);
		handlerMap.put("SetDeviceTier", deviceTierHandler);
		ProviderMap earlyHandlers = new ProviderMap(handlerMap);
		// Assigned here so that cookieHandler on the next line can read it. Reading the final
		// field before this assignment would not compile.
		this.cookieStore = ScopedProvider.of(new TaskModuleProvider(taskModule, context, 1));
		GmsgHandlerFactory cookieHandler = new GmsgHandlerFactory(this.cookieStore, 15);
		ScopedProvider browserSettings = appGraph.browserSettingsProvider;
		GmsgHandlerFactory renderInBrowserHandler = new GmsgHandlerFactory(browserSettings, 12);
		ScopedProvider contentUrlOptOutHandler = ScopedProvider.of(new GmsgHandlerFactory(session, 5));
		GmsgHandlerFactory contentVerticalOptOutHandler = new GmsgHandlerFactory(session, 6);
		// From this point the simple name cookieStore means this local rather than the field,
		// which is why the handler above had to use this.cookieStore.
		ScopedProvider cookieStore = this.cookieStore;
		GmsgHandlerFactory consentConfigHandler = new GmsgHandlerFactory(context, 9);
		GmsgHandlerFactory inspectorGestureHandler = new GmsgHandlerFactory(inspector, 7);
		GmsgHandlerFactory testModeHandler = new GmsgHandlerFactory(inspector, 16);
		// Unlike its neighbours, this entry is a DependencyProvider made by CachingProviders
		// rather than a GmsgHandlerFactory.
		DependencyProvider privacyConsentHandler = CachingProviders.of(ConsentListeners.HANDLER);
		// topicsContext is also passed to topicsClient, which joins the message-handler set.
		ContextBoundFactory topicsContext = new ContextBoundFactory(context, 3);
		AdapterFactory topicsHandler = new AdapterFactory(topicsContext, 0);
		GmsgHandlerFactory inflightLimitHandler = new GmsgHandlerFactory(session, 14);
		GmsgHandlerFactory queueCapacityHandler = new GmsgHandlerFactory(session, 10);
		// The capacity of eleven matches the eleven add calls that follow.
		ProviderMapBuilder handlerBuilder = new ProviderMapBuilder(11);
		handlerBuilder.add("setCookie", cookieHandler);
		handlerBuilder.add("setRenderInBrowser", renderInBrowserHandler);
		handlerBuilder.add("contentUrlOptedOutSetting", contentUrlOptOutHandler);
		handlerBuilder.add("contentVerticalOptedOutSetting", contentVerticalOptOutHandler);
		handlerBuilder.add("setAppMeasurementConsentConfig", consentConfigHandler);
		handlerBuilder.add("setInspectorGesture", inspectorGestureHandler);
		handlerBuilder.add("setTestMode", testModeHandler);
		handlerBuilder.add("setPrivacyPreservingApiConsent", privacyConsentHandler);
		handlerBuilder.add("invokeGetTopicsApiWithRecordObservation", topicsHandler);
		handlerBuilder.add("setZenithTotalInflightAdLimit", inflightLimitHandler);
		handlerBuilder.add("setZenithDefaultQueueCapacity", queueCapacityHandler);
		ProviderMap lateHandlers = handlerBuilder.build();
		// Joins the three earlier handlers with the eleven later ones. The result goes only into
		// the adLoader provider.
		LinkedFactory gmsgHandlers = new LinkedFactory(earlyHandlers, lateHandlers, 1);
		ScopedProvider queueConfig = appGraph.queueConfigProvider;
		ScopedProvider requestQueue = appGraph.requestQueueProvider;
		ComponentFactory queueComponent = new ComponentFactory(queueConfig, requestQueue, preferences, 1);
		// Must be assigned before the next line, which reads this.scheduledTasks.
		this.scheduledTasks = ScopedProvider.of(new TaskModuleProvider(taskModule, taskQueue, 0));
		// viewAggregate is shared by viewAssembly, both NestedRendererFactory instances,
		// rendererHandler and the coordinator.
		ScopedProvider viewAggregate = ScopedProvider.of(new AggregateFactory(viewModule, executor, queueComponent, this.scheduledTasks, eventLogger));
		// clockContext is used twice: by clockContextBinding in the event handlers and by
		// viewAssemblyHandler in the message-handler set.
		ScopedProvider clockContext = ScopedProvider.of(new ContextPairFactory(context, clock, 9));
		ContextBoundFactory clockContextBinding = new ContextBoundFactory(clockContext, 22);
		ScopedProvider formatReporter = ScopedProvider.of(new ReporterFactory(formatService, 27));
		ScopedProvider pipelineSettingsListener = ScopedProvider.of(new ListenerFactory(pipelineSettings, 3));
		ScopedProvider scheduledTasks = this.scheduledTasks;
		ListenerFactory requestCounterHandler = new ListenerFactory(requestCounter, 10);
		EventListenerFactory eventCallback = new EventListenerFactory(eventHub, 2);
		ListenerFactory inspectorHandler = new ListenerFactory(inspectorService, 20);
		// Pairs the event dispatch with the cookie store. It is consumed only by renderPipeline.
		ScopedProvider cookieDispatch = ScopedProvider.of(new CombinedFactory(eventDispatch, cookieStore, 29));
		ScopedProvider connectivity = appGraph.connectivityProvider;
		ScopedProvider packageInfo = appGraph.packageInfoProvider;
		// From here to gmsgHandlersBuilder, each local is built to be added once to the handler
		// set. Most wrap a source with backgroundExecutor. Handlers taken from the graph as a
		// factory and dependency pair use mainExecutor: the ComponentFactory ones (click,
		// tracking) take it alone, while the HandlerBinder ones (open, video, mraid, app event,
		// reward, precache) also take backgroundExecutor.
		ProcessorFactory connectivityProcessor = new ProcessorFactory(connectivity, taskRunner, context, packageInfo);
		LinkedFactory connectivityHandler = new LinkedFactory(connectivityProcessor, backgroundExecutor, 24);
		ContextBoundFactory appOpenSource = new ContextBoundFactory(context, 14);
		AsyncHandlerFactory appOpenHandler = new AsyncHandlerFactory(appOpenSource, backgroundExecutor, 4);
		ScopedProvider storage = appGraph.storageProvider;
		ScopedProvider cache = appGraph.cacheProvider;
		ComponentFactory storageComponent = new ComponentFactory(storage, adId, cache, 2);
		LinkedFactory storageHandler = new LinkedFactory(storageComponent, backgroundExecutor, 25);
		ContextBoundFactory locationSource = new ContextBoundFactory(context, 10);
		LinkedFactory locationHandler = new LinkedFactory(locationSource, backgroundExecutor, 29);
		ClickHandlerFactory clickHandlerFactory = appGraph.clickHandlerFactory;
		ScopedProvider clickHandlerDependency = appGraph.clickHandlerDependency;
		ScopedProvider mainExecutor = appGraph.mainExecutorProvider;
		ComponentFactory clickComponent = new ComponentFactory(clickHandlerFactory, clickHandlerDependency, mainExecutor, 6);
		OpenHandlerFactory openHandlerFactory = appGraph.openHandlerFactory;
		ScopedProvider openHandlerDependency = appGraph.openHandlerDependency;
		HandlerBinder openHandler = new HandlerBinder(openHandlerFactory, openHandlerDependency, mainExecutor, backgroundExecutor, 4);
		VideoHandlerFactory videoHandlerFactory = appGraph.videoHandlerFactory;
		ScopedProvider videoHandlerDependency = appGraph.videoHandlerDependency;
		HandlerBinder videoHandler = new HandlerBinder(videoHandlerFactory, videoHandlerDependency, mainExecutor, backgroundExecutor, 6);
		ContextPairFactory connectivityEventHandler = new ContextPairFactory(connectivity, backgroundExecutor, 6);
		MraidHandlerFactory mraidHandlerFactory = appGraph.mraidHandlerFactory;
		ScopedProvider mraidHandlerDependency = appGraph.mraidHandlerDependency;
		HandlerBinder mraidHandler = new HandlerBinder(mraidHandlerFactory, mraidHandlerDependency, mainExecutor, backgroundExecutor, 7);
		ScopedProvider adMetadata = appGraph.adMetadataProvider;
		ContextPairFactory metadataHandler = new ContextPairFactory(adMetadata, backgroundExecutor, 5);
		ScopedProvider impression = appGraph.impressionProvider;
		ComponentFactory impressionHandler = new ComponentFactory(impression, mainExecutor, backgroundExecutor, 5);
		ScopedProvider activityTracker = appGraph.activityTrackerProvider;
		ContextBoundFactory activitySource = new ContextBoundFactory(activityTracker, 15);
		AsyncHandlerFactory activityHandler = new AsyncHandlerFactory(activitySource, backgroundExecutor, 5);
		ContextPairFactory networkStateContext = new ContextPairFactory(networkState, context, 7);
		AsyncHandlerFactory networkStateHandler = new AsyncHandlerFactory(networkStateContext, backgroundExecutor, 7);
		ContextBoundFactory executorHandler = new ContextBoundFactory(backgroundExecutor, 9);
		ContextBoundFactory browserSource = new ContextBoundFactory(browserSettings, 13);
		AsyncHandlerFactory browserHandler = new AsyncHandlerFactory(browserSource, backgroundExecutor, 3);
		AppEventHandlerFactory appEventHandlerFactory = appGraph.appEventHandlerFactory;
		ScopedProvider appEventHandlerDependency = appGraph.appEventHandlerDependency;
		HandlerBinder appEventHandler = new HandlerBinder(appEventHandlerFactory, appEventHandlerDependency, mainExecutor, backgroundExecutor, 2);
		ContextBoundFactory shareSource = new ContextBoundFactory(context, 17);
		AsyncHandlerFactory shareHandler = new AsyncHandlerFactory(shareSource, backgroundExecutor, 8);
		InstanceProvider extrasInstance = InstanceProvider.ofNullable(extrasModule);
		ConfigFactory extrasConfig = new ConfigFactory(extrasInstance, 2);
		LinkedFactory extrasHandler = new LinkedFactory(extrasConfig, backgroundExecutor, 27);
		ScopedProvider adapterRegistry = appGraph.adapterRegistryProvider;
		ServiceBinder adapterBinding = new ServiceBinder(adapterRegistry, taskRunner, sharedDefault, 4);
		LinkedFactory adapterHandler = new LinkedFactory(adapterBinding, backgroundExecutor, 28);
		ContextBoundFactory executorHandlers = new ContextBoundFactory(backgroundExecutor, 8);
		ContextBoundFactory inspectorSource = new ContextBoundFactory(inspector, 12);
		AsyncHandlerFactory inspectorGmsgHandler = new AsyncHandlerFactory(inspectorSource, backgroundExecutor, 2);
		TaskFactory taskSource = new TaskFactory(taskRunner, 4);
		AsyncHandlerFactory taskHandler = new AsyncHandlerFactory(taskSource, backgroundExecutor, 1);
		ScopedProvider webViewCache = appGraph.webViewCacheProvider;
		TaskPairFactory webViewCacheBinding = new TaskPairFactory(taskRunner, webViewCache, 1);
		LinkedFactory webViewCacheHandler = new LinkedFactory(webViewCacheBinding, backgroundExecutor, 23);
		TrackingHandlerFactory trackingHandlerFactory = appGraph.trackingHandlerFactory;
		ScopedProvider trackingHandlerDependency = appGraph.trackingHandlerDependency;
		ComponentFactory trackingHandler = new ComponentFactory(trackingHandlerFactory, trackingHandlerDependency, mainExecutor, 4);
		ServiceBinder uiBinding = new ServiceBinder(context, taskRunner, uiThread, 6);
		AsyncHandlerFactory uiHandler = new AsyncHandlerFactory(uiBinding, backgroundExecutor, 6);
		RewardHandlerFactory rewardHandlerFactory = appGraph.rewardHandlerFactory;
		ScopedProvider rewardHandlerDependency = appGraph.rewardHandlerDependency;
		HandlerBinder rewardHandler = new HandlerBinder(rewardHandlerFactory, rewardHandlerDependency, mainExecutor, backgroundExecutor, 3);
		ContextBoundFactory dialogSource = new ContextBoundFactory(context, 11);
		// Unlike the other AsyncHandlerFactory instances here, its second argument is context
		// rather than backgroundExecutor. It also joins the set through addAll.
		AsyncHandlerFactory dialogHandlers = new AsyncHandlerFactory(dialogSource, context, 0);
		PrecacheHandlerFactory precacheHandlerFactory = appGraph.precacheHandlerFactory;
		ScopedProvider precacheHandlerDependency = appGraph.precacheHandlerDependency;
		HandlerBinder precacheHandler = new HandlerBinder(precacheHandlerFactory, precacheHandlerDependency, mainExecutor, backgroundExecutor, 5);
		ContextBoundFactory videoSource = new ContextBoundFactory(context, 7);
		LinkedFactory videoControlHandler = new LinkedFactory(videoSource, backgroundExecutor, 26);
		ScopedProvider gesture = appGraph.gestureProvider;
		// The only ServiceBinder here built without a trailing integer.
		ServiceBinder gestureHandler = new ServiceBinder(taskRunner, gesture, session);
		AdapterFactory contextAdapter = new AdapterFactory(contextModule, 1);
		this.requestBinding = new RequestFactory(requestModule);
		AdapterFactory requestAdapter = new AdapterFactory(this.requestBinding, 10);
		ProviderSetBuilder requestListenersBuilder = ProviderSet.builder(1, 1);
		requestListenersBuilder.addAll(requestAdapter);
		requestListenersBuilder.add(sharedDefault);
		// Assigned before contextCookieHandler on the next line and requestListenersHandler below,
		// both of which read it.
		this.requestListeners = requestListenersBuilder.build();
		CompositeFactory contextCookieHandler = new CompositeFactory(contextAdapter, cookieStore, this.requestListeners, 24);
		LoaderFactory loaderServiceBinding = new LoaderFactory(loaderService, 29);
		ScopedProvider mainHandler = appGraph.mainHandlerProvider;
		ScopedProvider renderConfig = appGraph.renderConfigProvider;
		ScopedProvider rendererDependency = appGraph.rendererDependencyProvider;
		RequestFactory requestBinding = this.requestBinding;
		// A ViewAssemblyFactory made for the handler set. It is a different instance, with
		// different arguments, from the one behind the viewAssembly field.
		ViewAssemblyFactory viewAssemblyHandler = new ViewAssemblyFactory(context, loaderServiceBinding, mainHandler, loaderService, clockContext, taskRunner, requestPipeline, renderConfig, rendererDependency);
		ServiceBinder rendererDependencyBinding = new ServiceBinder(executor, taskRunner, rendererDependency, 3);
		ContextBoundFactory requestListenersHandler = new ContextBoundFactory(this.requestListeners, 6);
		TaskModuleBinding taskBinding = new TaskModuleBinding(taskModule, 0);
		AdapterFactory taskAdapter = new AdapterFactory(taskBinding, 20);
		ConfigFactory formatConfig = new ConfigFactory(formatInstance, 3);
		TaskPairFactory clockBinding = new TaskPairFactory(taskRunner, clock, 2);
		ScopedProvider loggerProcessor = ScopedProvider.of(new ProcessorFactory(logger, context, taskRunner, rendererDependency, 1));
		ContextPairFactory loggerHandler = new ContextPairFactory(loggerProcessor, backgroundExecutor, 2);
		ScopedProvider storageSource = ScopedProvider.of(new ContextBoundFactory(storage, 4));
		ScopedProvider userAgent = appGraph.userAgentProvider;
		ScopedProvider webViewFactory = appGraph.webViewFactoryProvider;
		// A second RequestPipelineFactory, built from web-view inputs and not wrapped in
		// ScopedProvider. It is separate from the shared requestPipeline.
		RequestPipelineFactory webViewPipeline = new RequestPipelineFactory(backgroundExecutor, sharedDefault, userAgent, cookieStore, taskRunner, storageSource, storage, webViewFactory);
		ContextBoundFactory taskQueueHandler = new ContextBoundFactory(taskQueue, 16);
		ComponentFactory packageHandler = new ComponentFactory(context, packageInfo, backgroundExecutor, 3);
		// As with formatAggregate, the casts set the static types that choose the
		// ClientAssemblyFactory constructor.
		ClientAssemblyFactory topicsClient = new ClientAssemblyFactory((DependencyProvider) session, (DependencyProvider) context, (DependencyProvider) backgroundExecutor, topicsContext, taskRunner, (DependencyProvider) uiThread, 4);
		// The handler set has forty-one add calls and two addAll calls (executorHandlers and
		// dialogHandlers), which is what the builder's arguments state.
		ProviderSetBuilder gmsgHandlersBuilder = ProviderSet.builder(41, 2);
		gmsgHandlersBuilder.add(connectivityHandler);
		gmsgHandlersBuilder.add(appOpenHandler);
		gmsgHandlersBuilder.add(storageHandler);
		gmsgHandlersBuilder.add(locationHandler);
		gmsgHandlersBuilder.add(clickComponent);
		gmsgHandlersBuilder.add(openHandler);
		gmsgHandlersBuilder.add(videoHandler);
		gmsgHandlersBuilder.add(connectivityEventHandler);
		gmsgHandlersBuilder.add(mraidHandler);
		gmsgHandlersBuilder.add(metadataHandler);
		gmsgHandlersBuilder.add(impressionHandler);
		gmsgHandlersBuilder.add(activityHandler);
		gmsgHandlersBuilder.add(networkStateHandler);
		gmsgHandlersBuilder.add(executorHandler);
		gmsgHandlersBuilder.add(browserHandler);
		gmsgHandlersBuilder.add(appEventHandler);
		gmsgHandlersBuilder.add(shareHandler);
		gmsgHandlersBuilder.add(extrasHandler);
		gmsgHandlersBuilder.add(adapterHandler);
		gmsgHandlersBuilder.addAll(executorHandlers);
		gmsgHandlersBuilder.add(inspectorGmsgHandler);
		gmsgHandlersBuilder.add(taskHandler);
		gmsgHandlersBuilder.add(webViewCacheHandler);
		gmsgHandlersBuilder.add(trackingHandler);
		gmsgHandlersBuilder.add(uiHandler);
		gmsgHandlersBuilder.add(rewardHandler);
		gmsgHandlersBuilder.addAll(dialogHandlers);
		gmsgHandlersBuilder.add(precacheHandler);
		gmsgHandlersBuilder.add(videoControlHandler);
		gmsgHandlersBuilder.add(gestureHandler);
		gmsgHandlersBuilder.add(contextCookieHandler);
		gmsgHandlersBuilder.add(viewAssemblyHandler);
		gmsgHandlersBuilder.add(rendererDependencyBinding);
		gmsgHandlersBuilder.add(requestListenersHandler);
		gmsgHandlersBuilder.add(taskAdapter);
		gmsgHandlersBuilder.add(formatConfig);
		gmsgHandlersBuilder.add(clockBinding);
		gmsgHandlersBuilder.add(loggerHandler);
		// Added directly from the graph, without wrapping.
		gmsgHandlersBuilder.add(appGraph.extraHandlerFactory);
		gmsgHandlersBuilder.add(webViewPipeline);
		gmsgHandlersBuilder.add(taskQueueHandler);
		gmsgHandlersBuilder.add(packageHandler);
		gmsgHandlersBuilder.add(topicsClient);
		ProviderSet gmsgHandlerSet = gmsgHandlersBuilder.build();
		// Binds the whole handler set to context and adConfig. The binding reaches the rest of the
		// graph only through renderPipeline.
		SetBoundFactory gmsgHandlerBinding = new SetBoundFactory(context, gmsgHandlerSet, adConfig, 1);
		// renderConfigProcessor is shared by the loader in renderConfigLoaders and by the
		// renderConfigObserver field.
		ScopedProvider renderConfigProcessor = ScopedProvider.of(new ProcessorFactory(executor, renderConfig, taskRunner, taskQueue, 0));
		ScopedProvider renderConfigLoader = ScopedProvider.of(new LoaderFactory(renderConfigProcessor, 5));
		// No add calls and one addAll call, matching the builder's arguments.
		ProviderSetBuilder renderConfigLoadersBuilder = ProviderSet.builder(0, 1);
		renderConfigLoadersBuilder.addAll(renderConfigLoader);
		ProviderSet renderConfigLoaders = renderConfigLoadersBuilder.build();
		ScopedProvider renderConfigListeners = ScopedProvider.of(new ListenerSetFactory(renderConfigLoaders, 16));
		ScopedProvider threadPool = appGraph.threadPoolProvider;
		// The render pipeline is consumed by renderAggregate and by the adLoader provider.
		PipelineFactory renderPipeline = new PipelineFactory(eventDispatch, uiThread, threadPool, contextListener, gesture, cookieDispatch, session, stateStore, gmsgHandlerBinding, taskRunner, renderConfigListeners);
		AggregateFactory renderAggregate = new AggregateFactory(context, renderPipeline, statusStore, webSettingsLink, session);
		// sessionRender backs both sessionRenderListener in the event handlers and the
		// sessionRenderSource field.
		ScopedProvider sessionRender = ScopedProvider.of(new LinkedFactory(renderAggregate, session, 20));
		ScopedProvider sessionRenderListener = ScopedProvider.of(new ListenerFactory(sessionRender, 29));
		// Five add calls and two addAll calls (requestCounterHandler and eventCallback), matching
		// the builder's arguments.
		ProviderSetBuilder eventHandlersBuilder = ProviderSet.builder(5, 2);
		eventHandlersBuilder.add(clockContextBinding);
		eventHandlersBuilder.add(formatReporter);
		eventHandlersBuilder.add(pipelineSettingsListener);
		eventHandlersBuilder.addAll(requestCounterHandler);
		eventHandlersBuilder.addAll(eventCallback);
		eventHandlersBuilder.add(inspectorHandler);
		eventHandlersBuilder.add(sessionRenderListener);
		ProviderSet eventHandlers = eventHandlersBuilder.build();
		this.eventDispatcher = ScopedProvider.of(new LinkedFactory(eventHub, eventHandlers, 8));
		// Together with taskBinding and rendererTaskBinding, this makes three TaskModuleBinding
		// instances over the same taskModule, told apart by integer.
		TaskModuleBinding viewTaskBinding = new TaskModuleBinding(taskModule, 1);
		ScopedProvider secondaryExecutor = ScopedProvider.of(ExecutorProviders.SECONDARY);
		ScopedProvider eventDispatcher = this.eventDispatcher;
		// Built after eventDispatcher and before the renderers because rendererHandler and the
		// coordinator take it.
		this.viewAssembly = ScopedProvider.of(new ViewAssemblyFactory(viewAggregate, uiThread, loaderServiceBinding, mainHandler, context, viewTaskBinding, secondaryExecutor, executor, logger));
		AdapterFactory requestModuleAdapter = new AdapterFactory(requestModule, 9);
		TaskModuleBinding rendererTaskBinding = new TaskModuleBinding(taskModule, 2);
		EventListenerFactory rendererEventListener = new EventListenerFactory(eventHub, 14);
		// The same factory class as nestedRenderer further down, but with a different argument
		// list. This one is stored in a map under a string key, while the other is scoped and
		// passed directly.
		NestedRendererFactory recursiveRenderer = new NestedRendererFactory(appInstance, requestModuleAdapter, rendererTaskBinding, rendererEventListener, viewAggregate, scheduledTasks);
		ProviderMapBuilder nativeRenderersBuilder = ProviderMap.builder(1);
		nativeRenderersBuilder.put("RecursiveRendererNative", recursiveRenderer);
		ProviderMap nativeRenderers = nativeRenderersBuilder.build();
		// Hands the component to the renderer links and the first-party renderer while the
		// constructor is still running. Fields assigned further down, including adConfigLoader,
		// renderManager, adLoader and the tail fields, are still null at this point.
		InstanceProvider componentInstance = InstanceProvider.of(this);
		ScopedProvider appComponent = appGraph.appComponentProvider;
		RendererLinkFactory thirdPartyLink = new RendererLinkFactory(cookieStore, componentInstance, appComponent, 2);
		ScopedProvider adapter = appGraph.adapterProvider;
		ScopedProvider adapterConfig = appGraph.adapterConfigProvider;
		// The two delegating renderers share eventDispatch and adapter. This one takes
		// adapterConfig and a link built with appComponent, while the RTB one takes storageContext
		// and a link built with uiThread.
		DelegatingRendererFactory thirdPartyRenderer = new DelegatingRendererFactory(eventDispatch, adapter, adapterConfig, thirdPartyLink, 9);
		ContextPairFactory storageContext = new ContextPairFactory(storageSource, storage, 1);
		RendererLinkFactory rtbLink = new RendererLinkFactory(cookieStore, componentInstance, uiThread, 3);
		DelegatingRendererFactory rtbRenderer = new DelegatingRendererFactory(eventDispatch, adapter, storageContext, rtbLink, 9);
		ProviderMapBuilder delegatingRenderersBuilder = ProviderMap.builder(2);
		delegatingRenderersBuilder.put("ThirdPartyRenderer", thirdPartyRenderer);
		delegatingRenderersBuilder.put("RtbRendererNative", rtbRenderer);
		ProviderMap delegatingRenderers = delegatingRenderersBuilder.build();
		// contextSingle and contextExecutor feed only the controller.
		DependencyProvider contextSingle = CachingProviders.of(new GmsgHandlerFactory(context, 4));
		DependencyProvider contextExecutor = CachingProviders.of(new CombinedFactory(contextSingle, executor, 23));
		// Must be assigned before renderManager, which reads this.adConfigLoader.
		this.adConfigLoader = ScopedProvider.of(new ComponentFactory(context, backgroundExecutor, adConfig, 0));
		RendererRegistry rendererRegistry = appGraph.rendererRegistry;
		LoaderFactory registryLoader = new LoaderFactory(rendererRegistry, 28);
		AdLoaderProvider adLoaderProvider = appGraph.adLoaderProvider;
		ScopedProvider mediation = appGraph.mediationProvider;
		ScopedProvider mediationConfig = appGraph.mediationConfigProvider;
		ScopedProvider renderState = appGraph.renderStateProvider;
		this.renderManager = ScopedProvider.of(new ManagerFactory(cookieStore, logger, this.adConfigLoader, uiThread, adLoaderProvider, formatAggregate, registryLoader, mediation, mediationConfig, preferences,
				renderState, 3));
		// renderPolicy is shared by loaderAssemblyScoped, the controller and firstPartyRenderer.
		ScopedProvider renderPolicy = ScopedProvider.of(RenderPolicyFactory.INSTANCE);
		ScopedProvider tracker = appGraph.trackerProvider;
		ScopedProvider viewAssembly = this.viewAssembly;
		ScopedProvider renderManager = this.renderManager;
		// This loader assembly is given to the controller. It is a separate object from the
		// loaderAssembly used by the adLoader provider.
		ScopedProvider loaderAssemblyScoped = ScopedProvider.of(new LoaderAssemblyFactory(taskRunner, appComponent, renderManager, cookieStore, preferences, eventLogger, tracker, renderPolicy, requestPipeline, activityTracker));
		ControllerFactory controller = new ControllerFactory(cookieStore, contextExecutor, logger, uiThread, adLoaderProvider, formatAggregate, taskRunner, loaderAssemblyScoped, renderManager, backgroundExecutor, preferences, eventLogger, tracker, renderPolicy, mediation, mediationConfig,
				requestPipeline, activityTracker);
		// The controller reaches controllerComposite twice: directly and inside controllerLink,
		// together with the request pipeline.
		LinkedFactory controllerLink = new LinkedFactory(controller, requestPipeline, 11);
		CompositeFactory controllerComposite = new CompositeFactory(controller, controllerLink, requestPipeline, 8);
		ScopedProvider cacheKey = appGraph.cacheKeyProvider;
		// The same factory class as rendererAssembly near the top, but this instance is built from
		// the component itself, the controller composite and the cache key.
		RendererAssemblyFactory firstPartyRenderer = new RendererAssemblyFactory(componentInstance, controllerComposite, cacheKey, renderPolicy, requestPipeline, uiThread, cookieStore);
		ProviderMapBuilder firstPartyRenderersBuilder = ProviderMap.builder(1);
		firstPartyRenderersBuilder.put("FirstPartyRenderer", firstPartyRenderer);
		ProviderMap firstPartyRenderers = firstPartyRenderersBuilder.build();
		ScopedProvider nestedRenderer = ScopedProvider.of(new NestedRendererFactory(appInstance, rendererTaskBinding, rendererEventListener, requestModuleAdapter, rendererRegistry, viewAggregate));
		// Gathers every renderer source into one provider: the native and delegating maps, the
		// first-party map, nestedRenderer and requestBinding.
		ScopedProvider rendererRegistryAggregate = ScopedProvider.of(new AggregateFactory(nativeRenderers, delegatingRenderers, firstPartyRenderers, nestedRenderer, requestBinding));
		HandlerBinder rendererHandler = new HandlerBinder(backgroundExecutor, rendererRegistryAggregate, viewAggregate, viewAssembly, 1);
		// Receives both event paths, eventDispatch and eventDispatcher, as well as the renderer
		// registry through rendererHandler.
		CoordinatorFactory coordinator = new CoordinatorFactory(context, eventDispatch, viewAggregate, eventDispatcher, viewAssembly, eventLogger, rendererRegistryAggregate, backgroundExecutor, scheduledTasks, adConfig, rendererHandler, requestPipeline);
		LoaderFactory loaderMonitor = new LoaderFactory(loaderService, 3);
		ScopedProvider formatErrorReporter = ScopedProvider.of(new ReporterFactory(formatService, 29));
		// Two add calls and no addAll calls, matching the builder's arguments.
		ProviderSetBuilder adLoadListenersBuilder = ProviderSet.builder(2, 0);
		adLoadListenersBuilder.add(loaderMonitor);
		adLoadListenersBuilder.add(formatErrorReporter);
		ProviderSet adLoadListeners = adLoadListenersBuilder.build();
		ScopedProvider adLoadListenerSet = ScopedProvider.of(new ListenerSetFactory(adLoadListeners, 15));
		// Passed as the seventh argument of the adLoader provider. It is built with an explicit
		// null.
		InstanceProvider emptyInstance = InstanceProvider.ofNullable(null);
		ListenerFactory networkContextListener = new ListenerFactory(context, 27);
		NetworkProvider networkProvider = appGraph.networkProvider;
		ListenerFactory networkListener = new ListenerFactory(networkProvider, 28);
		NetworkClient networkClient = appGraph.networkClient;
		ScopedProvider networkConfig = appGraph.networkConfigProvider;
		// networkAggregate is shared by networkLink and cookieNetworkLink, so both network paths
		// wrap the same aggregate.
		AggregateFactory networkAggregate = new AggregateFactory(context, networkClient, networkListener, networkConfig, flags);
		LinkedFactory networkLink = new LinkedFactory(networkContextListener, networkAggregate, 18);
		ListenerFactory cookieListener = new ListenerFactory(cookieStore, 25);
		LinkedFactory cookieNetworkLink = new LinkedFactory(cookieListener, networkAggregate, 16);
		ClientAssemblyFactory networkAdapterClient = new ClientAssemblyFactory(context, taskRunner, cookieNetworkLink, backgroundExecutor, statusStore, adConfig, 1);
		LinkedHashMap networkAdapterMap = MapSizes.newLinkedHashMap(1);
		// The map's only entry, keyed "Network". The map is wrapped as a LazyProviderMap, unlike
		// the ProviderMap instances above.
		networkAdapterMap.put("Network", networkAdapterClient);
		LazyProviderMap networkAdapters = new LazyProviderMap(networkAdapterMap);
		// Pairs the network adapters with loadListenerSet, the same load listeners that
		// loaderAssembly received.
		LinkedFactory networkAdapterLink = new LinkedFactory(networkAdapters, loadListenerSet, 17);
		this.adLoader = ScopedProvider.of(new ManagerFactory(loaderAssembly, taskRunner, eventDispatch, gmsgHandlers, coordinator, adLoadListenerSet, emptyInstance, networkLink, renderPipeline, networkAdapterLink, scheduledTasks));
		// The unqualified names from here on are the final fields, so each line is their single
		// required assignment.
		requestCounterListener = new ListenerFactory(requestCounter, 11);
		staticHandler = new StandaloneFactory(20);
		this.loaderGmsgHandler = new GmsgHandlerFactory(loaderService, 29);
		this.requestCounterTracker = new ListenerFactory(requestCounter, 9);
		this.eventListener = new EventListenerFactory(eventHub, 5);
		this.threadingFactory = new ThreadingFactory(taskModule);
		this.eventHandler = new EventListenerFactory(eventHub, 10);
		this.loaderGmsgCallback = new GmsgHandlerFactory(loaderService, 28);
		this.formatEventReporter = ScopedProvider.of(new ReporterFactory(formatService, 26));
		this.requestCounterWatcher = new ListenerFactory(requestCounter, 15);
		this.eventForwarder = new EventListenerFactory(eventHub, 1);
		loaderListener = new LoaderFactory(loaderService, 0);
		formatStatusReporter = ScopedProvider.of(new ReporterFactory(formatService, 28));
		requestCounterMonitor = new ListenerFactory(requestCounter, 16);
		eventTracker = new EventListenerFactory(eventHub, 4);
		staticListener = new StandaloneFactory(24);
		staticObserver = new StandaloneFactory(26);
		eventMonitor = new EventListenerFactory(eventHub, 13);
		loaderObserver = ScopedProvider.of(new LoaderFactory(loaderService, 1));
		renderConfigObserver = ScopedProvider.of(new LoaderFactory(renderConfigProcessor, 4));
		formatListener = ScopedProvider.of(new ListenerFactory(formatService, 0));
		pipelineSettingsObserver = ScopedProvider.of(new ListenerFactory(pipelineSettings, 4));
		// The only use of the options argument, paired with requestCounter instead of an integer.
		optionsListener = new ListenerFactory(options, requestCounter);
		eventRecorder = new EventListenerFactory(eventHub, 6);
		// Unlike the other StandaloneFactory fields, which take an integer, this one takes
		// eventHub.
		eventHubFactory = new StandaloneFactory(eventHub);
		preferencesObserver = ScopedProvider.of(new ListenerFactory(contextPreferences, 21));
		sessionRenderSource = ScopedProvider.of(new ContextBoundFactory(sessionRender, 0));
		ListenerFactory requestCounterObserver = new ListenerFactory(requestCounter, 14);
		EventListenerFactory eventObserver = new EventListenerFactory(eventHub, 12);
		// No add calls and two addAll calls, matching the builder's arguments.
		ProviderSetBuilder requestCounterListenersBuilder = ProviderSet.builder(0, 2);
		requestCounterListenersBuilder.addAll(requestCounterObserver);
		requestCounterListenersBuilder.addAll(eventObserver);
		ProviderSet requestCounterListenerSet = requestCounterListenersBuilder.build();
		requestCounterListeners = ScopedProvider.of(new ListenerSetFactory(requestCounterListenerSet, 14));
		eventReceiver = new EventListenerFactory(eventHub, 0);
		defaultListenerFactory = new DefaultListenerFactory();
		eventWatcher = new EventListenerFactory(eventHub, 3);
		eventHubListenerFactory = new EventHubListenerFactory(eventHub);
		eventNotifier = new EventListenerFactory(eventHub, 7);
		inspectorObserver = new ListenerFactory(inspectorService, 18);
		staticReporter = new StandaloneFactory(25);
		EventListenerFactory eventRelay = new EventListenerFactory(eventHub, 8);
		// No add calls and one addAll call, matching the builder's arguments.
		ProviderSetBuilder eventRelayBuilder = ProviderSet.builder(0, 1);
		eventRelayBuilder.addAll(eventRelay);
		ProviderSet eventRelaySet = eventRelayBuilder.build();
		eventRelayListeners = ScopedProvider.of(new ListenerSetFactory(eventRelaySet, 7));
		// Once this line runs, every final field has been assigned.
		staticTracker = new StandaloneFactory(22);
	}
}
