// Stand-in for Google Mobile Ads' mediation NativeAdMapper (an adapter's native ad in the SDK's terms).
package com.google.android.gms.ads.mediation;

public class NativeAdMapper {
}
