package app.core;

/** Keys of RenderComponent's entry map. */
public enum RenderTarget {
    SIGNALS, RENDERER
}
