// Stand-in for OpenTelemetry's io.opentelemetry.sdk.metrics.export.PeriodicMetricReader: reads and exports
// metrics; a flush or shutdown ends with its export's outcome.
package io.opentelemetry.sdk.metrics.export;

import io.opentelemetry.sdk.common.CompletableResultCode;

public final class PeriodicMetricReader {
    public volatile CompletableResultCode lastExport;

    public static void y(PeriodicMetricReader reader, CompletableResultCode export, CompletableResultCode result) {
        reader.lastExport = export;
        w(result, export);
    }

    /** The result takes the export's outcome. */
    public static void w(CompletableResultCode result, CompletableResultCode export) {
        if (export.isSuccess()) {
            result.succeed();
        } else {
            result.fail();
        }
    }
}
