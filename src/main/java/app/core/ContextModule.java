package app.core;

import android.content.Context;

/** A module bound to a context and its dependency. */
public final class ContextModule {
    public final Context context;
    public final ModuleDependency dependency;

    public ContextModule(Context context, ModuleDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
