// Stand-in for the ad SDK's internal util.zzj (the client an ads service hands out); no member is used.
package com.google.android.gms.ads.internal.util;

public class zzj {
}
