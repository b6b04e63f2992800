/*
 * Bundles ten collaborators for one session, among them its SessionParams, the Android Context,
 * settings, sources, loader, graph worker and storage access. Every field is final and set once by
 * the constructor, which stores each argument as given without checks, so a null argument stays
 * null in its field.
 */
package app.core;

import android.content.Context;

public final class Session {
    public final SessionParams params;
    public final Context context;
    public final ConfigSettings settings;
    public final SourceSet sources;
    public final ConfigOptions options;
    public final Loader loader;
    public final GraphWorker worker;
    public final StorageAccess storage;
    public final RegistryEntry registryEntry;
    public final GraphSupport support;

    public Session(SessionParams params, Context context, ConfigSettings settings, SourceSet sources, ConfigOptions options, Loader loader, GraphWorker worker, StorageAccess storage, RegistryEntry registryEntry, GraphSupport support) {
        this.params = params;
        this.context = context;
        this.settings = settings;
        this.sources = sources;
        this.options = options;
        this.loader = loader;
        this.worker = worker;
        this.storage = storage;
        this.registryEntry = registryEntry;
        this.support = support;
    }
}
