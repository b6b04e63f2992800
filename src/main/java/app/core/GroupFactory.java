package app.core;

/** RepositoryProviderFactory under the name SessionComponent2 uses. */
public class GroupFactory extends RepositoryProviderFactory {
    public GroupFactory(Object... args) {
        super(args);
    }
}
