package app.core;

import android.content.Context;
import android.content.Intent;

/** When the platform refused to start the service (402), the intent goes through the binding instead. */
public final class IntentFallback {
    public final Context context;
    public final Intent intent;
    public final boolean foreground;

    public IntentFallback(Context context, Intent intent, boolean foreground) {
        this.context = context;
        this.intent = intent;
        this.foreground = foreground;
    }

    public PendingTask then(PendingTask task) {
        if (task.error != null || !Integer.valueOf(402).equals(task.result)) {
            return task;
        }
        return MultiHandler.deliverIntent(context, intent, foreground);
    }
}
