/*
 * Wraps one ImmutableListBuilder of sources; Session holds it as its sources field.
 */
package app.core;

public final class SourceSet {
    public final ImmutableListBuilder sources;

    public SourceSet(ImmutableListBuilder sources) {
        this.sources = sources;
    }
}
