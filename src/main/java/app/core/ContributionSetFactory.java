package app.core;

/** SetProviderFactory under the name SessionComponent2 uses. */
public class ContributionSetFactory extends SetProviderFactory {
    public ContributionSetFactory(Object... args) {
        super(args);
    }
}
