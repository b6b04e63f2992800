package app.core;

/** SingletonProviderFactory under the name BrowsingSessionComponent uses. */
public class RequestScopedFactory extends SingletonProviderFactory {
    public RequestScopedFactory(Object... args) {
        super(args);
    }
}
