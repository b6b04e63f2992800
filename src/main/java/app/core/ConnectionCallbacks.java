/*
 * Callback pair for a connection that comes up with a Bundle or is suspended with an int cause.
 */
package app.core;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int cause);
}
