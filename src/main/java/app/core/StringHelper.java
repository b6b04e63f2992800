package app.core;

public final class StringHelper {
    /** The part before the last delimiter, or the whole string when it has none. */
    public static String substringBeforeLast(String s, String delimiter) {
        int i = s.lastIndexOf(delimiter);
        return i < 0 ? s : s.substring(0, i);
    }
}
