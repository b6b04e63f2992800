package app.core;

/** Mode 4: tells the sink the request succeeded. */
public final class ResultDelivery implements Runnable {
    public final ResultSink sink;
    public final int mode;

    public ResultDelivery(ResultSink sink, int mode) {
        this.sink = sink;
        this.mode = mode;
    }

    @Override
    public void run() {
        sink.onComplete(null);
    }
}
