package app.core;

/** The event hub a graph's parent hands on: its listeners, file loader and statistics sink. */
public final class EventHub {
    public final Iterable eventListeners;
    public final Iterable entityListeners;
    public final FileLoader fileLoader;
    public final StatsSink statsSink;
    public final EventRecords eventRecords;
    // The same values under the names the session graphs read.
    public final OwnerInfo owner;
    public final KeyStore store;
    public final Iterable listeners;
    public final Iterable defaultKeys;

    public EventHub(Iterable eventListeners, Iterable entityListeners, FileLoader fileLoader, StatsSink statsSink) {
        this.eventListeners = eventListeners;
        this.entityListeners = entityListeners;
        this.fileLoader = fileLoader;
        this.statsSink = statsSink;
        this.eventRecords = statsSink;
        this.owner = fileLoader;
        this.store = fileLoader;
        this.listeners = entityListeners;
        this.defaultKeys = entityListeners;
    }
}
