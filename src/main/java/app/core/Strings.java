/*
 * append3 appends three strings to the caller's builder, which stays changed, and returns all of
 * its content.
 */
package app.core;

public final class Strings {
    private Strings() {
    }

    public static String append3(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
