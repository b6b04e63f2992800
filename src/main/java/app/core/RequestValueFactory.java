package app.core;

/** ModuleScopeKey under the name BrowsingSessionComponent uses. */
public class RequestValueFactory extends ModuleScopeKey {
    public RequestValueFactory(Object... args) {
        super(args);
    }
}
