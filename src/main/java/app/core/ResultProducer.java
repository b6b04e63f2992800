package app.core;

/** Computes a task's result; may throw. */
public interface ResultProducer {
    Object produce() throws Exception;
}
