/*
 * Another name for the static Futures helpers; the private constructor blocks instances.
 */
package app.core;

public final class FutureUtils extends Futures {
    private FutureUtils() {
    }
}
