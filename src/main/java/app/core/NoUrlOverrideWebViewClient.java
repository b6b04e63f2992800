/*
 * WebViewClient that returns false for every navigation request, so the WebView itself loads each
 * URL instead of handing it to the app.
 */
package app.core;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class NoUrlOverrideWebViewClient
extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return false;
    }
}
