// Stand-in for the ad SDK's video controller binder stub (zzdw): turns a binder into a zzdx (local object or proxy).
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.IInterface;

public final class zzdw implements zzdx {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";
    public final IBinder remote;

    private zzdw(IBinder remote) {
        this.remote = remote;
    }

    public static zzdx zzb(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof zzdx ? (zzdx) local : new zzdw(binder);
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
}
