// Stand-in for OpenTelemetry's io.opentelemetry.exporter.internal.grpc.ManagedChannelUtil: shuts an
// exporter's channel down.
package io.opentelemetry.exporter.internal.grpc;

import io.grpc.ManagedChannel;
import io.opentelemetry.sdk.common.CompletableResultCode;

import java.util.concurrent.TimeUnit;

public final class ManagedChannelUtil {
    /** Succeeds when the channel ends within 5 s of shutdown, else forces it and fails. */
    public static void a(ManagedChannel channel, CompletableResultCode result) {
        try {
            if (channel.shutdown().awaitTermination(5, TimeUnit.SECONDS)) {
                result.succeed();
                return;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        channel.shutdownNow();
        result.fail();
    }
}
