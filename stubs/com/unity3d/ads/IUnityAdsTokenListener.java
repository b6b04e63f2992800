// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsTokenListener: gets the header-bidding token (null if none).
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
