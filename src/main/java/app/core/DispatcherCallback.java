/*
 * Tells the dispatcher's listeners that an iteration has ended. It walks dispatcher.listeners in
 * order, hands each one the dispatcher's callback, and reports the message as handled.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

public final class DispatcherCallback implements Handler.Callback {
    public final int mode;
    public final EventDispatcher dispatcher;

    public DispatcherCallback(EventDispatcher dispatcher, int mode) {
        this.dispatcher = dispatcher;
        this.mode = mode;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (this.mode) {
            // There is only a default branch, so every mode and every message what value takes
            // this path.
            default -> {
                // 0: message 1 ends an iteration: each listener gets the event types it received
                Iterator it = this.dispatcher.listeners.iterator();
                while (it.hasNext()) {
                    ((ListenerHolder) it.next()).iterationFinished(this.dispatcher.callback);
                    // Stops early once another message 1 is queued, because that message will walk
                    // the listeners again starting from the first.
                    if (this.dispatcher.handler.handler.hasMessages(1)) {
                        break;
                    }
                }
                return true;
            }
        }
    }
}
