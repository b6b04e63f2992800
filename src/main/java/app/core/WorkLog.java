/*
 * Hands every caller the same java.util.logging Logger, named WM-WorkerWrapper.
 */
package app.core;

import java.util.logging.Logger;

/** WorkManager's logger. */
public final class WorkLog {
    private static final Logger LOGGER = Logger.getLogger("WM-WorkerWrapper");

    public static Logger get() {
        return LOGGER;
    }
}
