package app.core;

/** ConstantFactory under the name RenderComponent uses. */
public class StandaloneFactory extends ConstantFactory {
    public StandaloneFactory(Object... args) {
        super(args);
    }
}
