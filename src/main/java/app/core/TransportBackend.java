package app.core;

/** A destination that transport events are uploaded to. */
public interface TransportBackend {
}
