// Stand-in for the ad SDK's internal zza (handed to the native JS engine); no member is used.
package com.google.android.gms.ads.internal;

public class zza {
}
