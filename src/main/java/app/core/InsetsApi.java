package app.core;

import android.graphics.Insets;
import android.view.WindowInsets;

/** The platform WindowInsets.Builder calls (API 29+). Primary insets are the system window's, secondary the stable ones. */
public final class InsetsApi {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyPrimary(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void applySecondary(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
