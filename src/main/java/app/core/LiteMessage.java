package app.core;

/** A lite proto message that answers the numbered methods without an argument. */
public abstract class LiteMessage extends MessageLite {
    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public abstract Object invokeMethod(int method);

    @Override
    public final Object dispatch(int method, MessageLite argument) {
        return invokeMethod(method);
    }
}
