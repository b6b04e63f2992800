// Stand-in for the ad SDK's video controller binder interface (obfuscated name zzdx).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdx extends IInterface {
}
