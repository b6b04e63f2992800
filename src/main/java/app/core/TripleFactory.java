package app.core;

/** Merged factory over three inputs; mode selects what it builds. */
public final class TripleFactory {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public TripleFactory(Object first, Object second, Object third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }
}
