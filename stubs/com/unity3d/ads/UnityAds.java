// Stand-in for Unity Ads' com.unity3d.ads.UnityAds: only the result enums the code passes on.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, NO_FILL, TIMEOUT }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
