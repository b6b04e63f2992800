package com.webtoapk.template;

import android.webkit.JavascriptInterface;

import app.core.WebViewActionTask;

/**
 * The page's bridge to the app, registered as window.Android. Calls arrive off the main thread,
 * so each one is posted to the activity's handler.
 */
public final class WebAppInterface {
    public static final String NAME = "Android";
    public final WebViewActivity screen;

    public WebAppInterface(WebViewActivity screen) {
        this.screen = screen;
    }

    private void post(int code) {
        screen.handler.post(new WebViewActionTask(screen, code));
    }

    @JavascriptInterface
    public void print() {
        post(17);
    }

    @JavascriptInterface
    public void pickFolder() {
        post(14);
    }

    @JavascriptInterface
    public void requestNotificationPermission() {
        post(13);
    }

    @JavascriptInterface
    public void close() {
        post(12);
    }

    @JavascriptInterface
    public void reload() {
        post(-1);
    }

    @JavascriptInterface
    public void showInterstitial() {
        post(7);
    }

    @JavascriptInterface
    public void showRewarded() {
        post(8);
    }

    @JavascriptInterface
    public void loadInterstitial() {
        post(9);
    }

    @JavascriptInterface
    public void loadRewarded() {
        post(10);
    }

    /** Writes text to the next NFC tag; the page's __nfcWriteResolve/__nfcWriteReject settle it. */
    @JavascriptInterface
    public void nfcWrite(String text) {
        screen.handler.post(() -> screen.startNfc(WebViewActivity.NFC_WRITE, text));
    }

    /** Makes the next NFC tag read-only; the page's __nfcReadOnlyResolve/__nfcReadOnlyReject settle it. */
    @JavascriptInterface
    public void nfcMakeReadOnly() {
        screen.handler.post(() -> screen.startNfc(WebViewActivity.NFC_LOCK, null));
    }

    /** Images as a JSON array of URLs, shown as a scrolling list. */
    @JavascriptInterface
    public void openImages(String urls) {
        screen.handler.post(() -> screen.openImages(urls));
    }

    /** Images as a JSON array of URLs, shown one at a time: swipe, double tap to zoom. */
    @JavascriptInterface
    public void openGallery(String urls) {
        screen.handler.post(() -> screen.openGallery(urls));
    }

    @JavascriptInterface
    public void openVideos() {
        screen.handler.post(screen::openVideos);
    }

    /** A PDF one page at a time. */
    @JavascriptInterface
    public void openPdf(String url) {
        screen.handler.post(() -> screen.openPdf(url));
    }

    /** A PDF's pages as a scrolling list. */
    @JavascriptInterface
    public void openPdfPages(String url) {
        screen.handler.post(() -> screen.openPdfPages(url));
    }
}
