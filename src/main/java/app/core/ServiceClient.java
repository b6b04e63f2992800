package app.core;

import android.os.Handler;
import android.os.Looper;

/** A client of a remote service; its callbacks are posted to the client's looper. */
public final class ServiceClient {
    public final Handler handler;

    public ServiceClient(Looper looper) {
        this.handler = new Handler(looper);
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
