// Stand-in for Unity Ads' com.unity3d.services.ads.operation.load.LoadOperationState: one load and its failure.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.UnityAds;

public final class LoadOperationState {
    public volatile UnityAds.UnityAdsLoadError error;
    public volatile String message;

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        state.error = error;
        state.message = message;
    }
}
