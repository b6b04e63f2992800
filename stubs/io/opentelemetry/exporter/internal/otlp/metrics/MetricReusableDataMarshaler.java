// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.metrics.MetricReusableDataMarshaler: keeps request
// marshalers for reuse between metric exports.
package io.opentelemetry.exporter.internal.otlp.metrics;

import java.util.Deque;
import java.util.concurrent.ConcurrentLinkedDeque;

public final class MetricReusableDataMarshaler {
    public final Deque<LowAllocationMetricsRequestMarshaler> pool = new ConcurrentLinkedDeque<>();

    /** A finished export's marshaler is emptied and returned to the pool. */
    public static void a(MetricReusableDataMarshaler owner, LowAllocationMetricsRequestMarshaler marshaler) {
        marshaler.reset();
        owner.pool.add(marshaler);
    }
}
