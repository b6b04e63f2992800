/*
 * Immutable bundle of eleven inputs that a Session receives as its params field: request info and
 * options, session store, sync state, profile settings, request descriptor, cache, entries,
 * history, state holder and graph service. Each final field is assigned once in the constructor
 * straight from its argument, without copying or null checks, so a null argument stays null in its
 * field.
 */
package app.core;

public final class SessionParams {
    public final RequestInfo requestInfo;
    public final RequestOptions requestOptions;
    public final SessionStore store;
    public final SyncState sync;
    public final ProfileSettings profileSettings;
    public final RequestDescriptor descriptor;
    public final CacheStore cache;
    public final EntryCollection entries;
    public final HistoryStore history;
    public final StateHolder state;
    public final GraphService graphService;

    public SessionParams(RequestInfo requestInfo, RequestOptions requestOptions, SessionStore store, SyncState sync, ProfileSettings profileSettings, RequestDescriptor descriptor, CacheStore cache, EntryCollection entries, HistoryStore history, StateHolder state, GraphService graphService) {
        this.requestInfo = requestInfo;
        this.requestOptions = requestOptions;
        this.store = store;
        this.sync = sync;
        this.profileSettings = profileSettings;
        this.descriptor = descriptor;
        this.cache = cache;
        this.entries = entries;
        this.history = history;
        this.state = state;
        this.graphService = graphService;
    }
}
