package app.core;

public final class Helpers {
    public static String concat(final String first, final String second, final String third) {
        return first + second + third;
    }

    /** Maps a message method id (1-based) to its case index. */
    public static int methodIndex(final int method) {
        return method - 1;
    }
}
