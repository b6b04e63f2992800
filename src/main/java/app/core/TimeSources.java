/*
 * Exposes NoopProvider.INSTANCE as the shared default Provider through a single constant.
 */
package app.core;

public final class TimeSources {
    public static final Provider DEFAULT = NoopProvider.INSTANCE;
}
