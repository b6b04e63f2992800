// Stand-in for Google Mobile Ads' internal client logger (com.google.android.gms.ads.internal.util.client.zzo).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    private static final String TAG = "Ads";

    public static void zzd(String message) {
        Log.d(TAG, message);
    }

    public static void zzg(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void zzi(String message) {
        Log.w(TAG, message);
    }
}
