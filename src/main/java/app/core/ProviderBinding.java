package app.core;

/** Pair under the name SessionComponent uses. */
public final class ProviderBinding extends Pair {
    public ProviderBinding(Object value, ProviderMarker marker) {
        super(value, marker);
    }
}
