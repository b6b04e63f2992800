package app.core;

/**
 * A ValueFactory that adds no members of its own.
 */
public interface LazySource extends ValueFactory {
}
