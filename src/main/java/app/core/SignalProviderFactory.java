package app.core;

/** RepositoryProviderFactory under the name AppComponentBuilder uses. */
public class SignalProviderFactory extends RepositoryProviderFactory {
    public SignalProviderFactory(Object... args) {
        super(args);
    }
}
