/*
 * MessageSchemaInfo subtype that passes its arguments through unchanged.
 */
package app.core;

public final class MessageInfo extends MessageSchemaInfo {
    public MessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
