package app.core;

import java.io.Closeable;

public class CloseHelper {
    /** Closes the stream after a failure; a failure to close is added to the cause as suppressed. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null) cause.addSuppressed(closeFailure);
        }
    }
}
