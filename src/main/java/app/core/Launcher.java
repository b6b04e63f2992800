package app.core;

import java.util.concurrent.Executor;

/** Starts a coroutine block (scope, completion) on the scope, or on the executor given. */
public class Launcher {
    protected Launcher() {
    }

    /** mask bit 1: no executor given, the scope runs the block; bit 2: default start. */
    public static void launch(CoroutineScope scope, Executor context, Function2 block, int mask) {
        Executor target = (mask & 1) != 0 || context == null ? scope : context;
        target.execute(() -> block.invoke(scope, null));
    }

    public static void launch(CoroutineScope scope, Executor context, Function2 block) {
        launch(scope, context, block, 0);
    }
}
