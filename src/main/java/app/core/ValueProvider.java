package app.core;

/** Hands out a value. */
public interface ValueProvider {
    Object get();
}
