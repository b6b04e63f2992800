package app.core;

public final class ProtoMessageBuilder extends Wrapper {
    public ProtoMessageBuilder(Delegate defaultInstance) {
        super(defaultInstance);
    }
}
