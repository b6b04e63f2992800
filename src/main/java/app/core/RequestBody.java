package app.core;

/** Body of an HTTP request: byteCount bytes of content from offset, of the given content type. */
public final class RequestBody {
    public final MediaType contentType;
    public final byte[] content;
    public final int byteCount;
    public final int offset;

    public RequestBody(MediaType contentType, byte[] content, int byteCount, int offset) {
        this.contentType = contentType;
        this.content = content;
        this.byteCount = byteCount;
        this.offset = offset;
    }
}
