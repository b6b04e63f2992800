// Stand-in for OpenTelemetry's io.opentelemetry.sdk.logs.export.SimpleLogRecordProcessor: exports log records one at a time and keeps the
// exports still in flight.
package io.opentelemetry.sdk.logs.export;

import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SimpleLogRecordProcessor {
    public final Set<CompletableResultCode> pendingExports = ConcurrentHashMap.newKeySet();

    /** An export of a flush ended: it is no longer pending and the flush gets its outcome. */
    public static void l(SimpleLogRecordProcessor processor, CompletableResultCode export, CompletableResultCode flush) {
        processor.pendingExports.remove(export);
        if (export.isSuccess()) {
            flush.succeed();
        } else {
            flush.fail();
        }
    }

    /** An export ended: it is no longer pending. */
    public static void c(SimpleLogRecordProcessor processor, CompletableResultCode export) {
        processor.pendingExports.remove(export);
    }
}
