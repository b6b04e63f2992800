package app.core;

/** BaseFactories.DEFAULT under the name RenderComponent uses. */
public final class StateStoreFactory {
    public static final Provider INSTANCE = BaseFactories.DEFAULT;
}
