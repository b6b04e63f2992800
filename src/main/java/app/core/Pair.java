package app.core;

/** A value bound to the Marker that tags it. */
public class Pair {
    public final Object value;
    public final Marker tag;

    public Pair(Object value, Marker tag) {
        this.value = value;
        this.tag = tag;
    }
}
