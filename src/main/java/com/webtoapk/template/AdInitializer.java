package com.webtoapk.template;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the ad SDK; handed out by ConsentManager only when ads may be requested. */
public final class AdInitializer {
    public void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.initialize(context, listener);
    }
}
