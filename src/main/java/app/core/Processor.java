package app.core;

/** A unit of work that a runnable hands on. */
public interface Processor {
    void process();
}
