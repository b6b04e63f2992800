package app.core;

public final class WorkLogSupport {
    public static int level;
}
