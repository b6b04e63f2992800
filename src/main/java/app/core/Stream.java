package app.core;

import java.io.IOException;

/** One HTTP/2 stream; writeLimit is how many bytes it may still send (the flow-control window). */
public final class Stream {
    public final int id;
    public final Http2Connection connection;
    public long writeLimit;
    public ErrorCode errorCode;
    public IOException errorException;

    public Stream(int id, Http2Connection connection) {
        this.id = id;
        this.connection = connection;
        this.writeLimit = connection.peerSettings.initialWindowSize();
        synchronized (connection) {
            connection.streams.put(id, this);
        }
    }

    /** Resets the stream with errorCode; a stream already closed stays as it was. */
    public void close(ErrorCode errorCode, IOException cause) throws IOException {
        synchronized (this) {
            if (this.errorCode != null) return;
            this.errorCode = errorCode;
            this.errorException = cause;
            notifyAll();
        }
        synchronized (connection) {
            connection.streams.remove(id);
        }
        connection.writer.rstStream(id, errorCode);
    }
}
