// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.logs.LogReusableDataMarshaler: keeps request
// marshalers for reuse between log exports.
package io.opentelemetry.exporter.internal.otlp.logs;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class LogReusableDataMarshaler {
    public final Deque<LowAllocationLogsRequestMarshaler> pool = new ConcurrentLinkedDeque<>();

    /** A finished export's marshaler is emptied and returned to the pool. */
    public static void a(LogReusableDataMarshaler owner, LowAllocationLogsRequestMarshaler marshaler) {
        marshaler.reset();
        owner.pool.add(marshaler);
    }
}
