/*
 * Re-exports two RequestState strings, so both names always hold identical values.
 */
package app.core;

public final class ComponentKind {
    public static final String SIGNALS = RequestState.SIGNALS;
    public static final String RENDERER = RequestState.RENDERER;
}
