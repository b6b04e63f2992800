package app.core;

/** QuadFactory under the name RenderComponent uses. */
public class HandlerBinder extends QuadFactory {
    public HandlerBinder(Object... args) {
        super(args);
    }
}
