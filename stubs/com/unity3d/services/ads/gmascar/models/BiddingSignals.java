// Stand-in for Unity Ads' com.unity3d.services.ads.gmascar.models.BiddingSignals: collected bidding signals.
package com.unity3d.services.ads.gmascar.models;

import java.util.Map;

public final class BiddingSignals {
    public final Map<String, String> signals;

    public BiddingSignals(Map<String, String> signals) {
        this.signals = signals;
    }
}
