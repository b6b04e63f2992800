package app.core;

/** The ad callback handed back to the adapter after a load; it reports to the listener. */
public final class NativeAdResult {
    public final MediationListener listener;

    public NativeAdResult(MediationListener listener) {
        this.listener = listener;
    }
}
