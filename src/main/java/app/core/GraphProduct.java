package app.core;

/**
 * The names the session graphs cast a factory's generic product to: the list of its inputs'
 * values stands for each of them.
 */
public interface GraphProduct extends RuntimeHandle, Handler, RegistryHandle, RuntimeInfo, SyncState,
        ResultHandler, ShutdownHandle, StorageAccess, EventMonitor, TrustHandle, TabSource, EventStore,
        Loader, AuthHandle, AccountSource, StateMonitor, KeySet, AuthEntry, SettingsKeys, ReportHandle {
}
