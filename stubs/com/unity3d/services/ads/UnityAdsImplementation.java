// Stand-in for Unity Ads' com.unity3d.services.ads.UnityAdsImplementation: the SDK is not initialized
// here, so a token request gets no token.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener listener) {
        listener.onUnityAdsTokenReady(null);
    }
}
