/*
 * Joins five strings in order into a StringBuilder the caller can keep extending.
 */
package app.core;

public final class BuilderUtils {
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
