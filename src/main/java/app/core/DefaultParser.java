package app.core;

/** Parser that makes its messages from the type's default instance. */
public final class DefaultParser implements MessageParser {
    public final Delegate defaultInstance;

    public DefaultParser(Delegate defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
