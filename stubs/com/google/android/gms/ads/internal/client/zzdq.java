// Stand-in for the ad SDK's video options parcel (sent as a binder here) (obfuscated name zzdq).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdq extends IInterface {
}
