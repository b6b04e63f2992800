package app.core;

/** SingletonProviderFactory under the name SessionComponent2 uses. */
public class RequestScopedFactory extends SingletonProviderFactory {
    public RequestScopedFactory(Object... args) {
        super(args);
    }
}
