package app.core;

/** A session over a stream; finish() ends it. */
public interface StreamSession {
    void finish();
}
