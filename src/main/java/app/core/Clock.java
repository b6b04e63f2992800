/*
 * Its one method turns a Looper and a Handler.Callback into a HandlerWrapper.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    HandlerWrapper createHandler(Looper looper, Handler.Callback callback);
}
