package app.core;

/**
 * An empty class with no fields or methods; FileSource extends it.
 */
public class FetchFactory {
}
