/*
 * Reports whether HTML loaded, along with a numeric code, a message and a detail.
 */
package app.core;

public interface HtmlLoadListener {
    void onHtmlLoaded(boolean loaded, int code, String message, String detail);
}
