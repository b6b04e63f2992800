package app.core;

/** A value built on its first get() and kept. */
public interface LazyValue {
    Object get();
}
