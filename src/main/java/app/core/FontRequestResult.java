package app.core;

import android.net.Uri;

/** A font provider's answer: status 0 with the font file's uri, else the failure code. */
public final class FontRequestResult {
    public final int statusCode;
    public final Uri uri;

    public FontRequestResult(int statusCode, Uri uri) {
        this.statusCode = statusCode;
        this.uri = uri;
    }
}
