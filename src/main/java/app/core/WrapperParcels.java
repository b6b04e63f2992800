package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class WrapperParcels {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    private WrapperParcels() {
    }

    /** Reads a wrapped object (local object or proxy, null for a null binder) and recycles the reply. */
    public static WrappedObject readWrapper(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof WrappedObject ? (WrappedObject) local : new WrappedObjectProxy(binder);
    }
}
