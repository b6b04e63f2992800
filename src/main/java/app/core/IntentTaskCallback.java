package app.core;

import android.content.Intent;

/** Mode 13: once the intent's delivery is done, its wake-lock hold is released. */
public final class IntentTaskCallback implements CompletionCallback {
    public final Intent intent;
    public final int mode;

    public IntentTaskCallback(Intent intent, int mode) {
        this.intent = intent;
        this.mode = mode;
    }

    @Override
    public void onComplete(PendingTask task) {
        WakefulIntentLock.completeWakefulIntent(intent);
    }
}
