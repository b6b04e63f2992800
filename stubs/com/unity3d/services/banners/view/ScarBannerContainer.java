// Stand-in for Unity Ads' com.unity3d.services.banners.view.ScarBannerContainer: holds a mediated banner,
// emptied when destroyed.
package com.unity3d.services.banners.view;

import android.content.Context;
import android.widget.FrameLayout;

public final class ScarBannerContainer extends FrameLayout {
    public ScarBannerContainer(Context context) {
        super(context);
    }

    public static void a(ScarBannerContainer container) {
        container.removeAllViews();
    }
}
