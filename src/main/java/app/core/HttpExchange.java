package app.core;

/** One request and its response, read through the codec. */
public final class HttpExchange {
    public final HttpCodec codec;

    public HttpExchange(HttpCodec codec) {
        this.codec = codec;
    }
}
