package app.core;

/** FilteredSetFactory under the name RenderComponent uses. */
public class SetBoundFactory extends FilteredSetFactory {
    public SetBoundFactory(Object... args) {
        super(args);
    }
}
