package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/** The HTTP client's log: Android levels (4 info, 5 warn) mapped onto java.util.logging. */
public final class Http2Logger {
    public static final Http2Logger instance = new Http2Logger();
    private static final Logger LOGGER = Logger.getLogger("okhttp.Http2");

    public void log(int level, String message, Throwable thrown) {
        LOGGER.log(level >= 5 ? Level.WARNING : Level.INFO, message, thrown);
    }
}
