/*
 * Holds one ImmutableListBuilder, given at construction and never reassigned afterwards.
 */
package app.core;

public final class WrapperHandle {
    public final ImmutableListBuilder services;

    public WrapperHandle(ImmutableListBuilder services) {
        this.services = services;
    }
}
