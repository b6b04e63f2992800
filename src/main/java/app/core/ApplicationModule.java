package app.core;

import android.app.Application;

/** A module bound to the application and its settings. */
public final class ApplicationModule {
    public final Application application;
    public final ModuleSettings settings;

    public ApplicationModule(Application application, ModuleSettings settings) {
        this.application = application;
        this.settings = settings;
    }
}
