// Stand-in for OneSignal's com.onesignal.core.internal.purchases.impl.TrackGooglePurchase: counts the
// purchase queries it runs (billing is not available here, so nothing is found).
package com.onesignal.core.internal.purchases.impl;

public final class TrackGooglePurchase {
    public volatile int queries;

    public static void a(TrackGooglePurchase tracker) {
        tracker.queries++;
    }
}
