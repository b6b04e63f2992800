package app.core;

/** Told the outcome of a request: error is null on success. */
public interface ResultSink {
    void onComplete(Throwable error);
}
