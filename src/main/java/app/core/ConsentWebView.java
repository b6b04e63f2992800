package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/** The web view that shows the consent page; events reach the page as DOM events. */
public final class ConsentWebView extends WebView {
    public final ConsentWebClient client = new ConsentWebClient();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentWebView(Context context) {
        super(context);
        setWebViewClient(client);
    }

    public void sendEvent(String type, String detail) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(type) + ", {detail: " + JSONObject.quote(detail) + "}))", null);
    }
}
