package app.core;

public final class ExecutorProviders {
    public static final StaticProvider PRIMARY = new StaticProvider();
    // RequestFactories.DEFAULT under the name RenderComponent uses.
    public static final Provider SECONDARY = RequestFactories.DEFAULT;
}
