package app.core;

/** RepositoryProviderFactory under the name AdRuntimeComponent uses. */
public class CompositeFactory extends RepositoryProviderFactory {
    public CompositeFactory(Object... inputs) {
        super(inputs);
    }
}
