/*
 * Sets whether a window's content is laid out inside the system bars: from API 30 through the
 * platform setter, below that by clearing or setting the decor view's legacy layout flags.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowHelper {
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        // 1792 = LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN: draw behind the bars.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(fits ? flags & ~1792 : flags | 1792);
    }
}
