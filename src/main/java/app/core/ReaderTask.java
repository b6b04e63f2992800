package app.core;

/** Reads frames for one connection and applies them. */
public final class ReaderTask {
    public final Http2Connection connection;

    public ReaderTask(Http2Connection connection) {
        this.connection = connection;
    }
}
