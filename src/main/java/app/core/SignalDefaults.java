/*
 * Exposes PrimaryHandlers.INSTANCE as a public static Provider constant.
 */
package app.core;

public final class SignalDefaults {
    public static final Provider instance = PrimaryHandlers.INSTANCE;
}
