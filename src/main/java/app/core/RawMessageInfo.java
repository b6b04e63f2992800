package app.core;

public final class RawMessageInfo extends MessageSchemaInfo {
    public RawMessageInfo(Delegate defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
