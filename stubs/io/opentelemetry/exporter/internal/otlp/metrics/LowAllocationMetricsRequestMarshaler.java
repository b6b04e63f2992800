// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.metrics.LowAllocationMetricsRequestMarshaler: the
// reusable request body of one metric export.
package io.opentelemetry.exporter.internal.otlp.metrics;

import java.util.ArrayList;
import java.util.List;

public final class LowAllocationMetricsRequestMarshaler {
    public final List<Object> items = new ArrayList<>();

    public void reset() {
        items.clear();
    }
}
