/*
 * Client-side binder proxy that writes each call into a parcel and sends it: transaction 1 carries
 * a string and transaction 2 carries no payload.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelServiceProxy extends ProxyBase implements ParcelService {
    public ParcelServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public void sendString(String str) {
        Parcel data = obtainData();
        data.writeString(str);
        transact(1, data);
    }

    @Override
    public void sendPing() {
        transact(2, obtainData());
    }
}
