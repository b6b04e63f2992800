// Stand-in for OneSignal's com.onesignal.common.threading.ThreadUtilsKt: runs blocks off the caller's thread.
package com.onesignal.common.threading;

import app.core.Block;
import app.core.Thunk;

public final class ThreadUtilsKt {
    /** Runs the block on a new thread with that name; returns the started thread. */
    public static Object a(String name, Block block) {
        Thread thread = new Thread(() -> block.invoke(null), name);
        thread.start();
        return thread;
    }

    /** Runs the block with the thunk's value and returns the block's result. */
    public static Object c(Thunk thunk, Block block) {
        return block.invoke(thunk.invoke());
    }
}
