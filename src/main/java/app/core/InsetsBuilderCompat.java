/*
 * Builds window insets on a platform WindowInsets.Builder that starts either empty or from
 * existing insets. Primary and secondary inset values are converted to their platform form and
 * written into that builder, and build() wraps the result in a new wrapper.
 */
package app.core;

import android.view.WindowInsets;

public class InsetsBuilderCompat extends InsetsBuilderBase {
    public final WindowInsets.Builder insetsBuilder;

    public InsetsBuilderCompat() {
        this.insetsBuilder = InsetsApi.newBuilder();
    }

    public InsetsBuilderCompat(WindowInsetsWrapper source) {
        super(source);
        WindowInsets windowInsets = source.toWindowInsets();
        // When the source wrapper has no platform insets, the builder starts empty.
        this.insetsBuilder = windowInsets != null ? InsetsApi.newBuilderFrom(windowInsets) : InsetsApi.newBuilder();
    }

    @Override
    public WindowInsetsWrapper build() {
        // Inset types are applied before the builder is built, so what they write is part of the
        // result.
        applyInsetTypes();
        WindowInsetsWrapper windowInsetsCompat = WindowInsetsWrapper.wrap(insetsBuilder.build(), null);
        windowInsetsCompat.impl.setOverriddenInsets(null);
        return windowInsetsCompat;
    }

    @Override
    public void setPrimaryInsets(InsetsValue insets) {
        InsetsApi.applyPrimary(this.insetsBuilder, insets.toPlatform());
    }

    @Override
    public void setSecondaryInsets(InsetsValue insets) {
        InsetsApi.applySecondary(this.insetsBuilder, insets.toPlatform());
    }
}
