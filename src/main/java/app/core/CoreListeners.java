package app.core;

/** PrimaryHandlers under the name RenderComponent uses. */
public final class CoreListeners {
    public static final Provider INSTANCE = PrimaryHandlers.INSTANCE;
}
