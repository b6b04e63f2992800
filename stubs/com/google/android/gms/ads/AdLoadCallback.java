// Stand-in for Google Mobile Ads' AdLoadCallback: told when a load hands back its ad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }
}
