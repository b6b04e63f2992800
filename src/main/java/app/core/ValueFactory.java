package app.core;

/** The factory kind the graphs cast to; LazySource is the same kind. */
public interface ValueFactory {
    Object get();
}
