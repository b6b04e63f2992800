/*
 * Exposes the static Futures helpers under another name; the private constructor blocks instances.
 */
package app.core;

public final class FutureCallbacks extends Futures {
    private FutureCallbacks() {
    }
}
