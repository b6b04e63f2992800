package app.core;

/** A sequence of sources; type 21 keeps an immutable copy of it. */
public interface SourceSequence extends Iterable {
}
