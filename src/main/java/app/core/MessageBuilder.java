/*
 * MessageLiteBuilder over the given default instance, adding nothing.
 */
package app.core;

public final class MessageBuilder extends MessageLiteBuilder {
    public MessageBuilder(MessageLite defaultInstance) {
        super(defaultInstance);
    }
}
