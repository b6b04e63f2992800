package app.core;

/** RendererFactories.DEFAULT under the name RenderComponent uses. */
public final class RendererEntryFactory {
    public static final Provider INSTANCE = RendererFactories.DEFAULT;
}
