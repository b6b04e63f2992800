/*
 * Writes HTTP/2 control frames to an output stream in big-endian order. Every public writer is
 * synchronized, so frames from different threads never interleave. goAway is terminal: it marks
 * the writer closed and closes the sink, after which the settings and reset writes throw.
 */
package app.core;

import java.io.IOException;
import java.io.OutputStream;

/** Writes HTTP/2 control frames (9-byte header: length, type, flags, stream id) to the socket. */
public final class Http2Writer {
    public final OutputStream sink;
    public int maxFrameSize = 16384;
    public boolean closed;

    public Http2Writer(OutputStream sink) {
        this.sink = sink;
    }

    /** Adopts the peer's frame size and acknowledges its SETTINGS frame. */
    public synchronized void applyAndAckSettings(Settings peerSettings) throws IOException {
        if (closed) throw new IOException("closed");
        maxFrameSize = peerSettings.get(Settings.MAX_FRAME_SIZE, maxFrameSize);
        // An empty SETTINGS frame (type 4) with the ACK flag (1) on stream 0.
        frameHeader(0, 0x4, 0x1, 0);
        sink.flush();
    }

    public synchronized void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        if (closed) throw new IOException("closed");
        frameHeader(4, 0x3, 0, streamId);
        writeInt(errorCode.httpCode);
        sink.flush();
    }

    public synchronized void goAway(ErrorCode errorCode) throws IOException {
        if (closed) return;
        frameHeader(8, 0x7, 0, 0);
        // Last-stream-id 0 comes before the error code, filling the 8-byte payload.
        writeInt(0);
        writeInt(errorCode.httpCode);
        closed = true;
        sink.close();
    }

    private void frameHeader(int length, int type, int flags, int streamId) throws IOException {
        // OutputStream.write keeps only the low 8 bits, so these shifts emit the 24-bit length
        // most significant byte first; for example, 16384 gives 0x00, 0x40, 0x00.
        sink.write(length >>> 16);
        sink.write(length >>> 8);
        sink.write(length);
        sink.write(type);
        sink.write(flags);
        // Masking clears the reserved high bit of the stream id.
        writeInt(streamId & 0x7fffffff);
    }

    private void writeInt(int value) throws IOException {
        sink.write(value >>> 24);
        sink.write(value >>> 16);
        sink.write(value >>> 8);
        sink.write(value);
    }
}
