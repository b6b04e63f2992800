package app.core;

/** Type tag that listener interfaces extend. */
public interface BaseMarker {
}
