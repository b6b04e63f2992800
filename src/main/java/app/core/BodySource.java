package app.core;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** The body's bytes: at most length bytes of the stream, read through a buffer. */
public final class BodySource {
    public final BodyBuffer buffer = new BodyBuffer();
    public boolean closed;
    private final InputStream in;
    private long remaining;

    public BodySource(InputStream in, long length) {
        this.in = in;
        this.remaining = length;
    }

    /** True when the buffer is empty and the body has no more bytes. */
    public boolean exhausted() throws IOException {
        if (buffer.size > 0 || remaining == 0) {
            return buffer.size == 0;
        }
        long read = in.skip(Math.min(remaining, 8192));
        if (read <= 0) {
            read = in.read() == -1 ? 0 : 1;
        }
        if (read == 0) {
            throw new EOFException("body ended early");
        }
        remaining -= read;
        buffer.size += read;
        return false;
    }

    public void skip(long count) throws IOException {
        while (count > 0) {
            if (exhausted()) {
                throw new EOFException();
            }
            long take = Math.min(count, buffer.size);
            buffer.size -= take;
            count -= take;
        }
    }
}
