package app.core;

/** SetProviderFactory under the name BrowsingSessionComponent uses. */
public class ContributionSetFactory extends SetProviderFactory {
    public ContributionSetFactory(Object... args) {
        super(args);
    }
}
