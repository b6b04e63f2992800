// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.otlp.logs.LowAllocationLogsRequestMarshaler: the
// reusable request body of one log export.
package io.opentelemetry.exporter.internal.otlp.logs;

import java.util.ArrayList;
import java.util.List;

public final class LowAllocationLogsRequestMarshaler {
    public final List<Object> items = new ArrayList<>();

    public void reset() {
        items.clear();
    }
}
