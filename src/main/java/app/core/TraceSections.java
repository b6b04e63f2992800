package app.core;

import android.os.Trace;

/** Named sections in the system trace; every begin is matched by one end on the same thread. */
public final class TraceSections {
    public static void begin(String name) {
        Trace.beginSection(name);
    }

    public static void end() {
        Trace.endSection();
    }
}
