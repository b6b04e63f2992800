// Stand-in for Unity Ads' com.unity3d.services.banners.BannerView: a banner container, emptied when destroyed.
package com.unity3d.services.banners;

import android.content.Context;
import android.widget.FrameLayout;

public final class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public static void a(BannerView view) {
        view.removeAllViews();
    }
}
