package app.core;

/** The 5-argument AdapterFactory under the name AdRuntimeComponent uses. */
public class QuadFactory extends AdapterFactory {
    public QuadFactory(Object... inputs) {
        super(inputs);
    }
}
