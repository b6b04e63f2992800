/*
 * Groups the parts of a session's core: service state, Android Context, settings handle, a
 * maxRetries count, payload builder, client, services wrapper, shutdown handle, loader config and
 * thread handle. The constructor copies each argument into a final field unchanged; maxRetries has
 * no range check, so zero or negative values are kept as passed.
 */
package app.core;

import android.content.Context;

public final class SessionCore {
    public final ServiceState serviceState;
    public final Context context;
    public final SettingsHandle settings;
    public final int maxRetries;
    public final PayloadBuilder payloadBuilder;
    public final ClientHandle client;
    public final WrapperHandle services;
    public final ShutdownHandle shutdown;
    public final ConfigLoader loaderConfig;
    public final ThreadHandle thread;

    public SessionCore(ServiceState serviceState, Context context, SettingsHandle settings, int maxRetries, PayloadBuilder payloadBuilder, ClientHandle client, WrapperHandle services, ShutdownHandle shutdown, ConfigLoader loaderConfig, ThreadHandle thread) {
        this.serviceState = serviceState;
        this.context = context;
        this.settings = settings;
        this.maxRetries = maxRetries;
        this.payloadBuilder = payloadBuilder;
        this.client = client;
        this.services = services;
        this.shutdown = shutdown;
        this.loaderConfig = loaderConfig;
        this.thread = thread;
    }
}
