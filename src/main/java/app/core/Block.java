package app.core;

/** A block of work that gets the value handed to it and returns its result. */
public interface Block {
    Object invoke(Object value);
}
