/*
 * Keeps one process-wide stack of reusable MessageHolders, shared by every wrapper:
 * obtainMessageHolder pops the newest holder or makes a new one, and recycle pushes a holder back
 * while the stack holds fewer than 50.
 */
package app.core;

import android.os.Handler;

import java.util.ArrayList;

/** A Handler with a small pool of message holders. */
public final class HandlerWrapper {
    private static final ArrayList POOL = new ArrayList();
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static MessageHolder obtainMessageHolder() {
        synchronized (POOL) {
            return POOL.isEmpty() ? new MessageHolder() : (MessageHolder) POOL.remove(POOL.size() - 1);
        }
    }

    public static void recycle(MessageHolder holder) {
        // Clearing the message first stops a pooled holder from keeping its old message alive.
        holder.message = null;
        synchronized (POOL) {
            if (POOL.size() < 50) {
                POOL.add(holder);
            }
        }
    }
}
