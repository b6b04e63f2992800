package app.core;

/** A placeholder provider that gives no value. */
public final class NoopProvider implements Provider {
    public static final NoopProvider INSTANCE = new NoopProvider();
    public static final NoopProvider instance = INSTANCE;

    public Object get() {
        return null;
    }
}
