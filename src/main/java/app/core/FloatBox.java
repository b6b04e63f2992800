package app.core;

/** A mutable float shared between a view's listeners. */
public final class FloatBox {
    public float value;
}
