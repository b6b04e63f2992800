package app.core;

import android.net.Uri;

/** What to open: the URI of the data. */
public final class StreamSpec {
    public final Uri uri;

    public StreamSpec(Uri uri) {
        this.uri = uri;
    }
}
