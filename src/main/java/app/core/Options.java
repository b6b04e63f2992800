package app.core;

/** Options of a component; the byte only picks this constructor. */
public final class Options {
    public final int value;

    public Options(int value, byte unused) {
        this.value = value;
    }
}
