package app.core;

/** Mode 10 maps any completion of the send to the result code -1. */
public final class TaskContinuation {
    public final int mode;

    public TaskContinuation(int mode) {
        this.mode = mode;
    }

    public Object then(PendingTask task) {
        return -1;
    }
}
