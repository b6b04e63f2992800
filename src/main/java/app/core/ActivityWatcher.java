/*
 * Lifecycle callback that dismisses a consent form session when the one activity it was built with
 * is destroyed. Every other lifecycle callback does nothing. It acts only after it is registered
 * with the application.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Dismisses the form when the activity it is shown over is destroyed. */
public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final ConsentFormSession session;
    public final Activity activity;

    public ActivityWatcher(ConsentFormSession session, Activity activity) {
        this.session = session;
        this.activity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // This compares references, so only the exact activity instance passed in triggers
        // dismissal. Another instance of the same activity class is ignored.
        if (destroyed == activity) {
            session.dismiss();
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }
}
