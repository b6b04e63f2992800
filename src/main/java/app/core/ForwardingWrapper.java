package app.core;

/**
 * Adds nothing to Wrapper; all behaviour comes from the superclass around the delegate.
 */
public final class ForwardingWrapper extends Wrapper {
    public ForwardingWrapper(Delegate delegate) {
        super(delegate);
    }
}
