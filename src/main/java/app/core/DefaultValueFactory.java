package app.core;

/** DefaultFactory.INSTANCE under the name AppComponentBuilder uses. */
public final class DefaultValueFactory {
    public static final DefaultFactory INSTANCE = DefaultFactory.INSTANCE;
}
