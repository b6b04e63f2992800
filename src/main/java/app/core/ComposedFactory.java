package app.core;

/** Merged factory over three providers; mode selects what it builds. */
public final class ComposedFactory {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int mode;

    public ComposedFactory(Provider first, Provider second, Provider third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }
}
