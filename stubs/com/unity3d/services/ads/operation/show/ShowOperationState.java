// Stand-in for Unity Ads' com.unity3d.services.ads.operation.show.ShowOperationState: one show, its start,
// failure or completion.
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public final class ShowOperationState {
    public volatile boolean started;
    public volatile String failure;
    public volatile UnityAds.UnityAdsShowCompletionState completion;

    public static void a(ShowOperationState state) {
        state.started = true;
    }

    public static void b(ShowOperationState state, String message) {
        state.failure = message;
    }

    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {
        state.completion = completion;
    }
}
