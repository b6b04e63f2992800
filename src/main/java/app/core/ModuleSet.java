package app.core;

import android.content.Context;

import java.util.Collections;

/**
 * The module-level parent of a per-ad graph. The constructor fills the providers it can derive
 * from the values a caller gives; the module's own contributions start empty (a set) or without a
 * value (NoopProvider) until the caller sets them.
 */
public final class ModuleSet {
    public final AndroidContext androidContext;
    public final EventHub eventHub;
    public final Provider contextProvider;
    public final Provider configProvider;
    public final EventBusKey eventBusKey;
    public final BindingKey bindingKey;
    public final ExtensionKey extensionKey;
    public final ExtensionKey windowHolder;
    public final SettingsKey settingsKey;
    public final Provider baseListenersProvider;
    public final Provider moduleListenersProvider;
    public final Provider viewListenersProvider;
    public final Provider viewListenerProvider;
    public ListProviderPair providerPair = new ListProviderPair(Collections.EMPTY_LIST, Collections.EMPTY_LIST);
    public QueueKey queueKey = new QueueKey(null);
    public RequestKey requestKey = new RequestKey(null);
    public Provider listenerSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider adapterSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider baseEmittersProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider baseInterceptorsProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider baseLoadersProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider baseResultsProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider bindingSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider consumerSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider dispatchSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider extraDispatchSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider fetchSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider moduleEmittersProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider moduleInterceptorsProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider moduleLoadersProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider moduleResultsProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider requestSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider schedulerSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider stateSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider timerSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider viewSetProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider extraListenersProvider = InstanceFactory.of(Collections.EMPTY_SET);
    public Provider primaryListenerProvider = NoopProvider.INSTANCE;
    public Provider auxiliaryListenerProvider = NoopProvider.INSTANCE;
    public Provider secondaryListenerProvider = NoopProvider.INSTANCE;
    public Provider supplementalListenerProvider = NoopProvider.INSTANCE;
    public Provider additionalListenerProvider = NoopProvider.INSTANCE;
    public Provider entityListenerProvider = NoopProvider.INSTANCE;
    public Provider emitterItemProvider = NoopProvider.INSTANCE;
    public Provider loaderItemProvider = NoopProvider.INSTANCE;
    public Provider extraLoaderItemProvider = NoopProvider.INSTANCE;
    public Provider resultItemProvider = NoopProvider.INSTANCE;
    public Provider extraResultItemProvider = NoopProvider.INSTANCE;
    public Provider queryParametersProvider = NoopProvider.INSTANCE;
    public Provider userAgentProvider = NoopProvider.INSTANCE;
    public Provider requestConfigProvider = NoopProvider.INSTANCE;
    public Provider configValueProvider = NoopProvider.INSTANCE;
    public Provider moduleProvider = NoopProvider.INSTANCE;
    public Provider supplierProvider = NoopProvider.INSTANCE;
    public Provider cloneProvider = NoopProvider.INSTANCE;

    public ModuleSet(Context context, AndroidContext androidContext, EventHub eventHub, Config config, WindowState windowState) {
        this.androidContext = androidContext;
        this.eventHub = eventHub;
        this.contextProvider = InstanceFactory.of(context);
        this.configProvider = InstanceFactory.of(config);
        this.eventBusKey = new EventBusKey(androidContext.logger);
        this.bindingKey = new BindingKey(eventHub.fileLoader);
        this.extensionKey = new ExtensionKey(windowState);
        this.windowHolder = this.extensionKey;
        this.settingsKey = new SettingsKey(androidContext);
        this.baseListenersProvider = () -> Sets.listenersFor(config, Markers.PRIMARY);
        this.moduleListenersProvider = InstanceFactory.of(eventHub.eventListeners);
        this.viewListenersProvider = InstanceFactory.of(eventHub.entityListeners);
        this.viewListenerProvider = () -> new Pair(this.entityListenerProvider.get(), Markers.PRIMARY);
    }
}
