// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.traces.SpanReusableDataMarshaler: keeps request
// marshalers for reuse between span exports.
package io.opentelemetry.exporter.internal.otlp.traces;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class SpanReusableDataMarshaler {
    public final Deque<LowAllocationTraceRequestMarshaler> pool = new ConcurrentLinkedDeque<>();

    /** A finished export's marshaler is emptied and returned to the pool. */
    public static void a(SpanReusableDataMarshaler owner, LowAllocationTraceRequestMarshaler marshaler) {
        marshaler.reset();
        owner.pool.add(marshaler);
    }
}
