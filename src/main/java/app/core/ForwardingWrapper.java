package app.core;

/**
 * Adds nothing to MessageLiteBuilder; all behaviour comes from the superclass around the default
 * instance.
 */
public final class ForwardingWrapper extends MessageLiteBuilder {
    public ForwardingWrapper(MessageLite defaultInstance) {
        super(defaultInstance);
    }
}
