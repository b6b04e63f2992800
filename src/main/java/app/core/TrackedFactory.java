package app.core;

/** TimedProviderFactory under the name BrowsingSessionComponent uses. */
public class TrackedFactory extends TimedProviderFactory {
    public TrackedFactory(Object... args) {
        super(args);
    }
}
