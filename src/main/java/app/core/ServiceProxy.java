/*
 * Binder proxy that passes its binder and descriptor to ProxyBase and adds nothing.
 */
package app.core;

import android.os.IBinder;

public final class ServiceProxy extends ProxyBase {
    public ServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
