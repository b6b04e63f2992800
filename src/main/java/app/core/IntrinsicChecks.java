/*
 * Static guards that throw NullPointerException with a fixed message shape when a value is null.
 * It also has a null-tolerant equality test and the exception thrown for an unset lateinit
 * property.
 */
package app.core;

/** Null and equality checks that compiled Kotlin code calls. */
public class IntrinsicChecks {
    public static void checkNotNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(final Object value, final String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkNotNullParameter(final Object value, final String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /**
     * Delegates, so both parameter-check names throw the same message.
     */
    public static void checkParameterNotNull(final Object value, final String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(final Object value, final String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(final Object first, final Object second) {
        // Two nulls are equal, and a null first value with a non-null second is unequal; otherwise
        // the first object's equals decides.
        return first == null ? second == null : first.equals(second);
    }

    /**
     * This always throws, so a call to it never returns normally.
     */
    public static void throwUninitializedProperty(final String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }
}
