package app.core;

/** Merged factory over one provider; mode selects what it builds. */
public final class SingleFactory {
    public final Provider source;
    public final int mode;

    public SingleFactory(Provider source, int mode) {
        this.source = source;
        this.mode = mode;
    }
}
