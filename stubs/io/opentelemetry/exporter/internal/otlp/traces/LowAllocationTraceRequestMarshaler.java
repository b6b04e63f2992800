// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.traces.LowAllocationTraceRequestMarshaler: the
// reusable request body of one span export.
package io.opentelemetry.exporter.internal.otlp.traces;

import java.util.ArrayList;
import java.util.List;

public final class LowAllocationTraceRequestMarshaler {
    public final List<Object> items = new ArrayList<>();

    public void reset() {
        items.clear();
    }
}
