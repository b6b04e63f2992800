package app.core;

public final class MessageInfo extends MessageSchemaInfo {
    public MessageInfo(Delegate defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
