// Stand-in for Google Mobile Ads' mediation load callback interface.
package com.google.android.gms.ads.mediation;

import com.google.android.gms.ads.AdError;

public interface MediationAdLoadCallback {
    /** Returns the callback the adapter reports the ad's events to. */
    Object onSuccess(Object ad);

    void onFailure(AdError error);
}
