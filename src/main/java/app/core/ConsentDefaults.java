/*
 * Aliases two SecondaryHandlers providers: INSTANCE as instance and PRIVACY_CONSENT as consent.
 */
package app.core;

public final class ConsentDefaults {
    public static final Provider instance = SecondaryHandlers.INSTANCE;
    public static final Provider consent = SecondaryHandlers.PRIVACY_CONSENT;
}
