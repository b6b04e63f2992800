package app.core;

/** Waits for a deferred provider to become available. */
public interface ProviderHandler {
    void handle(ValueProvider provider);
}
