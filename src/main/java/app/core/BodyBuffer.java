package app.core;

/** The count of body bytes taken from the stream and not yet consumed. */
public final class BodyBuffer {
    public long size;
}
