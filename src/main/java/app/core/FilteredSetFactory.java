package app.core;

/** ScopedProviderFactory under the name AdRuntimeComponent uses. */
public class FilteredSetFactory extends ScopedProviderFactory {
    public FilteredSetFactory(Object... inputs) {
        super(inputs);
    }
}
