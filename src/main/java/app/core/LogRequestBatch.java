package app.core;

/** A batch of log requests sent together. */
public interface LogRequestBatch {
}
