/*
 * The constructor is private, so only these fixed instances exist. equals is not overridden, so
 * markers compare by identity, and toString gives the tag name.
 */
package app.core;

/** The tags of listener pairs. */
public final class Markers implements ProviderMarker {
    public static final ProviderMarker PRIMARY = new Markers("PRIMARY");
    public static final ProviderMarker AUXILIARY = new Markers("AUXILIARY");
    public static final ProviderMarker ALTERNATE = new Markers("ALTERNATE");
    /**
     * DEFAULT is the same object as PRIMARY, not a fourth marker.
     */
    public static final ProviderMarker DEFAULT = PRIMARY;
    public final String name;

    private Markers(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
