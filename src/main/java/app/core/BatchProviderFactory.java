package app.core;

/** BoundProviderFactory under the name SessionComponent uses. */
public class BatchProviderFactory extends BoundProviderFactory {
    public BatchProviderFactory(Object... args) {
        super(args);
    }
}
