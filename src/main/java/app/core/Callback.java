package app.core;

/** Told once a step is done. */
public interface Callback {
    void invoke();
}
