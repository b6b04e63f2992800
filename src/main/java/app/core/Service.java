package app.core;

/** A component that the service registry hands out. */
public interface Service {
}
