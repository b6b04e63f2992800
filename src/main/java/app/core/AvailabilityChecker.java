package app.core;

import android.content.Context;

public interface AvailabilityChecker {
    /** 0 when services of at least minApkVersion are available, else an error code. */
    int checkAvailability(Context context, int minApkVersion);
}
