package app.core;

/** A request that registrations join; its listener set is made on first use. */
public final class Request {
    public final Object lock = new Object();
    public Listeners listeners;
}
