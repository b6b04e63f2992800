package app.core;

import android.view.View;
import android.view.WindowInsets;

/** Platform window insets, with insets that override them per type. */
public final class WindowInsetsWrapper {
    public final Impl impl;

    private WindowInsetsWrapper(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    /** The view would give root-view insets; none are tracked here. */
    public static WindowInsetsWrapper wrap(WindowInsets insets, View view) {
        return new WindowInsetsWrapper(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }

    public static final class Impl {
        public final WindowInsets platformInsets;
        public InsetsValue[] overriddenInsets;

        Impl(WindowInsets platformInsets) {
            this.platformInsets = platformInsets;
        }

        public void setOverriddenInsets(InsetsValue[] insets) {
            this.overriddenInsets = insets;
        }
    }
}
