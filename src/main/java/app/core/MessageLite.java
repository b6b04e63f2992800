package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite proto messages. A message answers the numbered methods in dispatch:
 * 1 memoized is-initialized, 2 set memoized, 3 message info, 4 new instance, 5 new builder,
 * 6 default instance, 7 parser.
 */
public abstract class MessageLite {
    public static final int NEW_BUILDER = 5;
    public static final ConcurrentHashMap<Class<?>, MessageLite> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, MessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method, MessageLite argument);

    public final MessageLiteBuilder createBuilder() {
        return (MessageLiteBuilder) dispatch(NEW_BUILDER, null);
    }
}
