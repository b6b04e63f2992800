package app.core;

import android.util.SparseArray;

/** Carries a remote answer to the task source, with the registry's pending listeners. */
public final class ListenerBridge {
    public final TaskSource taskSource;
    public final SparseArray listeners;

    public ListenerBridge(TaskSource taskSource, SparseArray listeners) {
        this.taskSource = taskSource;
        this.listeners = listeners;
    }
}
