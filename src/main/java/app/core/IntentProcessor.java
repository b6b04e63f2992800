package app.core;

import android.content.Intent;

/** Handles one intent delivered to the messaging service. */
public interface IntentProcessor {
    void process(Intent intent);
}
