package app.core;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Callable;

/**
 * Mode 1 starts the app's messaging service with the intent. The result is a code: -1 started,
 * 404 no such service, 401 not allowed, 402 a background start refused by the platform.
 */
public final class CallableTask implements Callable<Integer> {
    public static final String ACTION = "com.google.firebase.MESSAGING_EVENT";
    public final int mode;
    public final Context context;
    public final Intent intent;

    public CallableTask(int mode, Context context, Intent intent) {
        this.mode = mode;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public Integer call() {
        Intent service = new Intent(intent).setAction(ACTION).setPackage(context.getPackageName());
        try {
            return context.startService(service) == null ? 404 : -1;
        } catch (SecurityException e) {
            return 401;
        } catch (IllegalStateException e) {
            return 402;
        }
    }
}
