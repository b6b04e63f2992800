/*
 * Mutable holder whose payload SignalSession.collect reads; a null payload means no request.
 */
package app.core;

public final class SessionRequest {
    public ByteBlock payload;
}
