package app.core;

import android.content.Context;

/** Settings for loading the emoji font from the system font provider. */
public final class EmojiFontConfig {
    public final Context context;

    public EmojiFontConfig(Context context) {
        this.context = context;
    }
}
