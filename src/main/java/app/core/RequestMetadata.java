package app.core;

/** Metadata sub-message of RequestMessage. */
public final class RequestMetadata {
}
