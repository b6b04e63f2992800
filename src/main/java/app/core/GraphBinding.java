package app.core;

/**
 * The names the graphs give a provider-typed binding of a parent graph or module. Every provider
 * is of all of them, as it is of the provider and factory kinds.
 */
public interface GraphBinding extends ObjectKey, BindingProvider, DependencyProvider, ScopedProvider,
        ClockSource, ContextBinding, SettingsBinding, RequestBinding, AdUnitBinding, UriBinding,
        VersionBinding, AppStateFactory, ClientRefFactory, ConfigKeyFactory,
        ContextHolderFactory, VersionStoreFactory, CatalogBinding, ModuleBinding, ModuleValueBinding,
        RootBinding, ServiceBinding, StoreBinding, ConstantBinding, AdLoaderProvider,
        AppEventHandlerFactory, ClickHandlerFactory, ClockProvider, ContextProvider,
        MeasurementProvider, MraidHandlerFactory, NetworkClient, NetworkProvider, OpenHandlerFactory,
        PrecacheHandlerFactory, RendererRegistry, RewardHandlerFactory, SessionProvider,
        TrackingHandlerFactory, UiThreadProvider, VideoHandlerFactory {
    default Object getClient() {
        return get();
    }
}
