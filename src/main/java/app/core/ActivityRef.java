package app.core;

import android.app.Activity;

/** The activity the form is shown over. */
public final class ActivityRef {
    public Activity activity;
}
