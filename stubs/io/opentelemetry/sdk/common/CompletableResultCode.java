// Stand-in for OpenTelemetry's io.opentelemetry.sdk.common.CompletableResultCode: an operation's
// outcome, completed once as success or failure.
package io.opentelemetry.sdk.common;

public final class CompletableResultCode {
    private Boolean success;

    public synchronized CompletableResultCode succeed() {
        if (success == null) success = true;
        return this;
    }

    public synchronized CompletableResultCode fail() {
        if (success == null) success = false;
        return this;
    }

    public synchronized boolean isSuccess() {
        return success != null && success;
    }
}
