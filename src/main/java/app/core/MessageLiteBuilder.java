package app.core;

/** Builder of a lite proto message: a fresh mutable instance made from the default instance. */
public abstract class MessageLiteBuilder {
    public static final int NEW_MUTABLE_INSTANCE = 4;
    public final MessageLite defaultInstance;
    public final MessageLite instance;

    protected MessageLiteBuilder(MessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (MessageLite) defaultInstance.dispatch(NEW_MUTABLE_INSTANCE, null);
    }
}
