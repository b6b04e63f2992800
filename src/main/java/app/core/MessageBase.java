package app.core;

/** A lite proto message that answers the numbered methods through dynamicMethod. */
public abstract class MessageBase extends MessageLite {
    public static void registerDefaultInstance(Class<?> type, MessageBase defaultInstance) {
        registerDefault(type, defaultInstance);
    }

    public abstract Object dynamicMethod(int method);

    @Override
    public final Object dispatch(int method, MessageLite argument) {
        return dynamicMethod(method);
    }
}
