// Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads): initialisation only; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static Context context;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MobileAds.context = context.getApplicationContext();
        // Initialisation has no work to do here, so it completes at once.
        if (listener != null) listener.onInitializationComplete(new InitializationStatus());
    }
}
