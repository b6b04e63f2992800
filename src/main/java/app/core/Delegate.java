package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the lite proto messages. A message answers the numbered methods in dispatch:
 * 1 memoized is-initialized, 2 set memoized, 3 message info, 4 new instance, 5 new builder,
 * 6 default instance, 7 parser.
 */
public abstract class Delegate {
    public static final int NEW_BUILDER = 5;
    public static final ConcurrentHashMap<Class<?>, Delegate> DEFAULTS = new ConcurrentHashMap<>();

    public static void registerDefault(Class<?> type, Delegate defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dispatch(int method, Delegate argument);

    public final Wrapper createBuilder() {
        return (Wrapper) dispatch(NEW_BUILDER, null);
    }
}
