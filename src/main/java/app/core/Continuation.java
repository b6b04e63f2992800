package app.core;

/** A suspended computation that a coroutine hands on (the coroutine continuation role). */
public interface Continuation {
    /** Resumes with a value, or with a ResultKt failure. */
    void resumeWith(Object result);
}
