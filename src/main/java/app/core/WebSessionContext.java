package app.core;

import android.webkit.WebView;

/** A measurement session over a web view, for a partner. */
public final class WebSessionContext {
    public final PartnerInfo partner;
    public final WebView webView;

    public WebSessionContext(PartnerInfo partner, WebView webView) {
        this.partner = partner;
        this.webView = webView;
    }
}
