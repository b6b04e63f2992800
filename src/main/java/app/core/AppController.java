/*
 * Immutable bundle of twelve collaborators supplied at construction: a request bundle, an Android
 * context, session and host info, monitors, a result handler, a view updater, an event store, a
 * footer, a rule set, a background task and a query service. It contains no logic of its own.
 * Every field is final and set once, so swapping a collaborator requires building a new instance.
 */
package app.core;

import android.content.Context;

public final class AppController {
    public final RequestBundle requestBundle;
    public final Context context;
    public final SessionInfo sessionInfo;
    public final HostInfo hostInfo;
    public final MonitorSet monitorSet;
    public final ResultHandler resultHandler;
    public final ViewUpdater viewUpdater;
    public final EventStore eventStore;
    public final FooterInfo footer;
    public final RuleSet ruleSet;
    public final BackgroundTask backgroundTask;
    public final QueryService queryService;

    /**
     * No argument is checked here, so a null passes straight into its field.
     */
    public AppController(RequestBundle requestBundle, Context context, SessionInfo sessionInfo, HostInfo hostInfo, MonitorSet monitorSet, ResultHandler resultHandler, ViewUpdater viewUpdater, EventStore eventStore, FooterInfo footer, RuleSet ruleSet, BackgroundTask backgroundTask, QueryService queryService) {
        this.requestBundle = requestBundle;
        this.context = context;
        this.sessionInfo = sessionInfo;
        this.hostInfo = hostInfo;
        this.monitorSet = monitorSet;
        this.resultHandler = resultHandler;
        this.viewUpdater = viewUpdater;
        this.eventStore = eventStore;
        this.footer = footer;
        this.ruleSet = ruleSet;
        this.backgroundTask = backgroundTask;
        this.queryService = queryService;
    }
}
