/*
 * A LogRequestBatch that keeps the request list exactly as passed in.
 */
package app.core;

import java.util.ArrayList;

public final class LogRequestBatchImpl implements LogRequestBatch {
    public final ArrayList requests;

    public LogRequestBatchImpl(ArrayList requests) {
        this.requests = requests;
    }
}
