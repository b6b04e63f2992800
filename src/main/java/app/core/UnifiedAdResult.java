package app.core;

/** The ad callback handed back to the adapter after a load; it reports to the listener. */
public final class UnifiedAdResult {
    public final MediationListener listener;

    public UnifiedAdResult(MediationListener listener) {
        this.listener = listener;
    }
}
