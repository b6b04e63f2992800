// Stand-in for Unity Ads' com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken: a token
// request that waits for initialization, then gets the token or nothing.
package com.unity3d.ads.core.domain;

import com.unity3d.ads.IUnityAdsTokenListener;

public final class CommonInitAwaitingGetHeaderBiddingToken {
    public final IUnityAdsTokenListener listener;

    public CommonInitAwaitingGetHeaderBiddingToken(IUnityAdsTokenListener listener) {
        this.listener = listener;
    }

    public static void a(CommonInitAwaitingGetHeaderBiddingToken request, String token) {
        request.listener.onUnityAdsTokenReady(token);
    }

    public static void b(CommonInitAwaitingGetHeaderBiddingToken request) {
        request.listener.onUnityAdsTokenReady(null);
    }
}
