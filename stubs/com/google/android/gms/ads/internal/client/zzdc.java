// Stand-in for the ad SDK's ad listener binder interface (obfuscated name zzdc).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdc extends IInterface {
}
