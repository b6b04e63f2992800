package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /** Copies the whole input to the output; returns the number of bytes copied. */
    public static long copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = input.read(buffer)) >= 0; total += n) output.write(buffer, 0, n);
        return total;
    }
}
