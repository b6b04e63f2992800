package app.core;

import android.content.Context;

/** The Android side of a graph: the Context, the event logger and the current configuration. */
public final class AndroidContext {
    public final Context context;
    public final EventLogger logger;
    public ClientConfig clientConfig;
    public AppConfig appConfig;

    public AndroidContext(Context context, EventLogger logger, AppConfig config) {
        this.context = context;
        this.logger = logger;
        this.clientConfig = config;
        this.appConfig = config;
    }
}
