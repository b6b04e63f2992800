package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/** Reads the header lines that follow a response body. */
public final class HttpCodec {
    public final InputStream in;

    public HttpCodec(InputStream in) {
        this.in = in;
    }

    /** The "name: value" lines up to an empty line; null if the stream ends before any line. */
    public HeaderList readTrailers() throws IOException {
        ArrayList<String> namesAndValues = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\r') {
                continue;
            }
            if (c != '\n') {
                line.append((char) c);
                continue;
            }
            if (line.length() == 0) {
                return new HeaderList(namesAndValues);
            }
            int colon = line.indexOf(":");
            namesAndValues.add(line.substring(0, colon).trim());
            namesAndValues.add(line.substring(colon + 1).trim());
            line.setLength(0);
        }
        return namesAndValues.isEmpty() ? null : new HeaderList(namesAndValues);
    }
}
