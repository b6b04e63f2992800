package app.core;

/** ListenerFactory under the name AdRuntimeComponent uses. */
public class ListenerSetFactory extends ListenerFactory {
    public ListenerSetFactory(Object... inputs) {
        super(inputs);
    }
}
