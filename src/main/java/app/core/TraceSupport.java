package app.core;

public final class TraceSupport {
    public static int level;
}
