package app.core;

/** A response body being read. */
public final class BodyReader {
    public final BodySource source;

    public BodyReader(BodySource source) {
        this.source = source;
    }
}
