/*
 * Built by WrapperParcels.readWrapper for a remote binder; hands ProxyBase the binder and
 * DESCRIPTOR.
 */
package app.core;

import android.os.IBinder;

public final class WrappedObjectProxy extends ProxyBase implements WrappedObject {
    public WrappedObjectProxy(IBinder binder) {
        super(binder, WrapperParcels.DESCRIPTOR);
    }
}
