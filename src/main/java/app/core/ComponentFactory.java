package app.core;

/** TripleFactory under the name RenderComponent uses. */
public class ComponentFactory extends TripleFactory {
    public ComponentFactory(Object... args) {
        super(args);
    }
}
