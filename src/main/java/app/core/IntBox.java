package app.core;

/** A mutable int shared between a view's listeners. */
public class IntBox {
    public int value;
}
