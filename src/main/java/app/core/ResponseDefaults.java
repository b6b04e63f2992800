package app.core;

public final class ResponseDefaults {
    /** The response code a response has until one is set (OK). */
    public static final int value = 0;
}
