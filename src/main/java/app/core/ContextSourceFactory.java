package app.core;

/** ContextIndexFactory under the name AdServiceGraph uses. */
public class ContextSourceFactory extends ContextIndexFactory {
    public ContextSourceFactory(Object... inputs) {
        super(inputs);
    }
}
