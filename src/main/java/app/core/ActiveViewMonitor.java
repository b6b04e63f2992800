package app.core;

/** Watches an ad view's visibility: check() measures it, update() reports it. */
public interface ActiveViewMonitor {
    void check();

    void update();
}
