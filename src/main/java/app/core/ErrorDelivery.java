package app.core;

/** Mode 21: tells the sink the request failed with error. */
public final class ErrorDelivery implements Runnable {
    public final int mode;
    public final ResultSink sink;
    public final Throwable error;

    public ErrorDelivery(int mode, ResultSink sink, Throwable error) {
        this.mode = mode;
        this.sink = sink;
        this.error = error;
    }

    @Override
    public void run() {
        sink.onComplete(error);
    }
}
