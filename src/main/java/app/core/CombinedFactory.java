package app.core;

/** PairFactory under the name RenderComponent uses. */
public class CombinedFactory extends PairFactory {
    public CombinedFactory(Object... args) {
        super(args);
    }
}
