package app.core;

import android.util.SparseArray;

/** Listeners waiting for a remote answer, keyed by request id. */
public final class ListenerRegistry {
    public final SparseArray listeners = new SparseArray();
}
