package app.core;

/** Mode 1: runs intent handling and continuations on the calling thread. */
public final class TaskExecutor extends ImmediateExecutor {
    public final int mode;

    public TaskExecutor(int mode) {
        this.mode = mode;
    }
}
