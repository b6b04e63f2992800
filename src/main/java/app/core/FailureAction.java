package app.core;

import com.webtoapk.template.WebViewActivity;

/** Rejects the page's pending NFC lock with the failure message, already escaped for a '...' string (mode 0). */
public final class FailureAction implements Runnable {
    public final WebViewActivity activity;
    public final Exception error;
    public final String message;
    public final int mode;

    public FailureAction(WebViewActivity activity, Exception error, String message, int mode) {
        this.activity = activity;
        this.error = error;
        this.message = message;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.webView.evaluateJavascript("if(window.__nfcReadOnlyReject) { window.__nfcReadOnlyReject(new Error('"
                + message + "')); window.__nfcReadOnlyReject=null; }", null);
    }
}
