/*
 * MessageLiteBuilder seeded with a default instance; it adds no behaviour of its own.
 */
package app.core;

public final class ProtoMessageBuilder extends MessageLiteBuilder {
    public ProtoMessageBuilder(MessageLite defaultInstance) {
        super(defaultInstance);
    }
}
