// Stand-in for Unity Ads' com.unity3d.services.ads.gmascar.managers.BiddingBaseManager: collects bidding
// signals and the resulting token.
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public final class BiddingBaseManager {
    public volatile BiddingSignals signals;
    public volatile String token;
    public volatile boolean requested;

    public static void a(BiddingBaseManager manager, BiddingSignals signals) {
        manager.signals = signals;
    }

    public static void b(BiddingBaseManager manager, String token) {
        manager.token = token;
    }

    public static void c(BiddingBaseManager manager) {
        manager.requested = true;
    }
}
