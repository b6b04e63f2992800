package app.core;

/** TimeSources.DEFAULT under the name RenderComponent uses. */
public final class StatusStoreFactory {
    public static final Provider INSTANCE = TimeSources.DEFAULT;
}
