/*
 * A ProxyBase client typed as ServiceApi; the binder and descriptor pass to ProxyBase unchanged.
 */
package app.core;

import android.os.IBinder;

public final class ServiceApiProxy extends ProxyBase implements ServiceApi {
    public ServiceApiProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
