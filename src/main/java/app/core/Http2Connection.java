package app.core;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/** One HTTP/2 connection: its open streams, the peer's settings and the frame writer. */
public final class Http2Connection {
    public final String name;
    public final Listener listener;
    public final Http2Writer writer;
    public final Executor taskQueue;
    public final Map<Integer, Stream> streams = new LinkedHashMap<>();
    public Settings peerSettings = new Settings();

    public Http2Connection(String name, Listener listener, Http2Writer writer, Executor taskQueue) {
        this.name = name;
        this.listener = listener;
        this.writer = writer;
        this.taskQueue = taskQueue;
    }

    /** Closes every stream with streamCode, then the writer; failures while closing are ignored. */
    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        Stream[] open;
        synchronized (this) {
            open = streams.values().toArray(new Stream[0]);
            streams.clear();
        }
        for (Stream stream : open) {
            try {
                stream.close(streamCode, cause);
            } catch (IOException ignored) {
            }
        }
        try {
            writer.goAway(connectionCode);
        } catch (IOException ignored) {
        }
    }

    /** Told of new streams and of each settings change. */
    public interface Listener {
        void onStream(Stream stream) throws IOException;

        void onSettings(Http2Connection connection, Settings settings);
    }
}
