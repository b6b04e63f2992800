/*
 * Reports whether the device has a connected active network, asking the ConnectivityManager system
 * service afresh on each call instead of caching the answer.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Reads the device state that work constraints depend on. */
public final class Trackers {
    public final Context context;

    public Trackers(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing service and the lack of any active network give false rather than
        // throwing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
