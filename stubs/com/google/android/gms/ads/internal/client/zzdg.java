// Stand-in for the ad SDK's ad metadata listener binder interface (obfuscated name zzdg).
package com.google.android.gms.ads.internal.client;

import android.os.IInterface;

public interface zzdg extends IInterface {
}
