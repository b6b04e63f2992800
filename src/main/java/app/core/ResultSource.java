package app.core;

/** The completing side of a task: exactly one result or exception is ever set. */
public class ResultSource {
    public volatile boolean complete;
    public volatile Object result;
    public volatile Exception exception;

    public synchronized void setResult(Object result) {
        finish();
        this.result = result;
    }

    public synchronized void setException(Exception exception) {
        finish();
        this.exception = exception;
    }

    private void finish() {
        if (complete) throw new IllegalStateException("Task is already complete");
        complete = true;
    }
}
