package app.core;

import android.webkit.WebViewClient;

/** The consent page's client; presented is set once the form is on screen. */
public final class ConsentWebClient extends WebViewClient {
    public volatile boolean presented;
}
