package app.core;

import android.util.SparseArray;

/** The transport-stream reader's section readers, keyed by PID. */
public final class TsReader {
    public final SparseArray<SectionReaderAdapter> readers = new SparseArray<>();
}
