package app.core;

/**
 * The application graph under the names AppComponentBuilder reads, over an AppGraph: the executors
 * are the AppGraph's, the other root providers give its Context, and the device info, query
 * service and rule set have no value until the caller sets them.
 */
public final class Graph {
    public final AppGraph app;
    public final MemoizedProvider executorProvider;
    public final MemoizedProvider backgroundExecutorProvider;
    public final MemoizedProvider cacheProvider = root();
    public final MemoizedProvider featureProvider = root();
    public final MemoizedProvider flagsProvider = root();
    public final MemoizedProvider monitorProvider = root();
    public final MemoizedProvider networkProvider = root();
    public final MemoizedProvider packageProvider = root();
    public final MemoizedProvider signalsProvider = root();
    public final MemoizedProvider storageProvider = root();
    public final MemoizedProvider timeProvider = root();
    public final MemoizedProvider trackerProvider = root();
    public final MemoizedProvider workerProvider = root();
    public final ClockSource clockSource = root();
    public final ContextBinding contextBinding = root();
    public final UriBinding uriBinding = root();
    public final VersionBinding versionBinding = root();
    public MemoizedProvider deviceInfoProvider = MemoizedProvider.of(NoopProvider.INSTANCE);
    public MemoizedProvider queryServiceProvider = MemoizedProvider.of(NoopProvider.INSTANCE);
    public Provider ruleSetProvider = NoopProvider.INSTANCE;

    public Graph(AppGraph app) {
        this.app = app;
        this.executorProvider = MemoizedProvider.of(app.executorProvider);
        this.backgroundExecutorProvider = MemoizedProvider.of(app.backgroundExecutor);
    }

    private MemoizedProvider root() {
        return new MemoizedProvider(() -> this.app.context);
    }
}
