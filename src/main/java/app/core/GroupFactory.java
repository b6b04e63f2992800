package app.core;

/** RepositoryProviderFactory under the name BrowsingSessionComponent uses. */
public class GroupFactory extends RepositoryProviderFactory {
    public GroupFactory(Object... args) {
        super(args);
    }
}
