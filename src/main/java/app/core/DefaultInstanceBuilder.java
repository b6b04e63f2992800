/*
 * A MessageLiteBuilder that hands the default instance to its superclass unchanged.
 */
package app.core;

public final class DefaultInstanceBuilder extends MessageLiteBuilder {
    public DefaultInstanceBuilder(MessageLite defaultInstance) {
        super(defaultInstance);
    }
}
