package app.core;

/** Builds a billing response: its code and debug message. The short only picks this constructor. */
public final class ResponseBuilder {
    public int responseCode;
    public String debugMessage;

    public ResponseBuilder(int responseCode, short unused) {
        this.responseCode = responseCode;
    }
}
