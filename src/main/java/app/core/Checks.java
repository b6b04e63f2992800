/*
 * Guards that return normally when the check passes. require, requireProvided and requireNonNull
 * delegate to the two checkNotNull overloads, and the parameter and uninitialized-property checks
 * delegate to IntrinsicChecks.
 */
package app.core;

/** Static argument and state checks; a failed check throws. */
public final class Checks {
    // The stateless factory the request graph starts its auction provider from.
    public static final DefaultFactory DEFAULT_FACTORY = DefaultFactory.INSTANCE;

    public static final GlobalState globalState = new GlobalState();

    public static void checkNotNull(final Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /**
     * The label becomes the exception message, so a failure names the value that was null.
     */
    public static void checkNotNull(final Object value, final String label) {
        if (value == null) {
            throw new NullPointerException(label);
        }
    }

    /**
     * require and requireProvided behave exactly like the one-argument checkNotNull: a null throws
     * a NullPointerException with no message.
     */
    public static void require(final Object value) {
        checkNotNull(value);
    }

    public static void requireProvided(final Object value) {
        checkNotNull(value);
    }

    public static void requireNonNull(final Object value, final String label) {
        checkNotNull(value, label);
    }

    public static void checkParameter(final Object value, final String name) {
        IntrinsicChecks.checkNotNullParameter(value, name);
    }

    public static void checkState(final boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void throwUninitialized(final String name) {
        IntrinsicChecks.throwUninitializedProperty(name);
    }
}
