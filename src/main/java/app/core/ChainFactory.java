package app.core;

/** MapFactory under the name AdRuntimeComponent uses. */
public class ChainFactory extends MapFactory {
    public ChainFactory(Object... inputs) {
        super(inputs);
    }
}
