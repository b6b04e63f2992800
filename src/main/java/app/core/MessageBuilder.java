package app.core;

public final class MessageBuilder extends Wrapper {
    public MessageBuilder(Delegate defaultInstance) {
        super(defaultInstance);
    }
}
