/*
 * Declares opening by StreamSpec, reading into a slice of a buffer and closing, plus access to the
 * URI, response headers and transfer observers.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/** A source of bytes opened from a spec. */
public interface StreamSource {
    long openStream(StreamSpec spec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;

    Map getResponseHeaders();

    void addTransferListener(TransferObserver observer);
}
