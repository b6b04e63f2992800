// Stand-in for the ad SDK's response info binder interface (obfuscated name zzea).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzea extends IInterface {
}
