package app.core;

import android.app.Application;
import android.app.Dialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** One consent form: its page, whether it was shown, and the outcome of showing it. */
public final class ConsentFormSession {
    public final FormMetrics metrics = new FormMetrics();
    public final AtomicBoolean shown = new AtomicBoolean();
    public final boolean privacyOptions;
    public final ConsentWebView webView;
    public final Application application;
    public final AtomicReference<ActivityWatcher> lifecycleCallbacks = new AtomicReference<>();
    public final ActivityRef activityRef = new ActivityRef();
    public final AtomicReference<DismissCallback> dismissListener = new AtomicReference<>();
    public Dialog dialog;
    /** The outcome of the last show: null when the form was presented. */
    public FormError lastError;

    public ConsentFormSession(Application application, ConsentWebView webView, boolean privacyOptions) {
        this.application = application;
        this.webView = webView;
        this.privacyOptions = privacyOptions;
    }

    public void report(FormError error) {
        lastError = error;
    }

    /** Closes the form and tells the dismiss callback once. */
    public void dismiss() {
        ActivityWatcher watcher = lifecycleCallbacks.getAndSet(null);
        if (watcher != null) {
            application.unregisterActivityLifecycleCallbacks(watcher);
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        DismissCallback callback = dismissListener.getAndSet(null);
        if (callback != null) {
            callback.onDismiss(null);
        }
    }
}
