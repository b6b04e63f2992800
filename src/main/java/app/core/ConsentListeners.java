package app.core;

/** SecondaryHandlers under the names RenderComponent uses. */
public final class ConsentListeners {
    public static final Provider LISTENER = SecondaryHandlers.INSTANCE;
    public static final Provider HANDLER = SecondaryHandlers.PRIVACY_CONSENT;
}
