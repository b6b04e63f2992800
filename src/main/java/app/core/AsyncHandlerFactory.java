package app.core;

/** The three-argument AdapterFactory under the name RenderComponent uses. */
public class AsyncHandlerFactory extends AdapterFactory {
    public AsyncHandlerFactory(Object... args) {
        super(args);
    }
}
