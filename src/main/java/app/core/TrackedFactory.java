package app.core;

/** TimedProviderFactory under the name SessionComponent2 uses. */
public class TrackedFactory extends TimedProviderFactory {
    public TrackedFactory(Object... args) {
        super(args);
    }
}
