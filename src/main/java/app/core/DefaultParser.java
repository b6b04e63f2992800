package app.core;

/** Parser that makes its messages from the type's default instance. */
public final class DefaultParser implements MessageParser {
    public final MessageLite defaultInstance;

    public DefaultParser(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
