// Stand-in for the ad SDK's response info binder stub (zzdz): turns a binder into a zzea (local object or proxy).
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public final class zzdz implements zzea {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IResponseInfo";
    public final IBinder remote;

    private zzdz(IBinder remote) {
        this.remote = remote;
    }

    public static zzea zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzea ? (zzea) local : new zzdz(binder);
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
