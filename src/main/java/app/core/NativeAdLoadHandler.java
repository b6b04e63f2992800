/*
 * Callback taking a loaded NativeAd together with a String tag.
 */
package app.core;

import com.google.android.gms.ads.nativead.NativeAd;

public interface NativeAdLoadHandler {
    void onAdLoaded(NativeAd ad, String tag);
}
