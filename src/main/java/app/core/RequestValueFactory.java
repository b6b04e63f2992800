package app.core;

/** ModuleScopeKey under the name SessionComponent2 uses. */
public class RequestValueFactory extends ModuleScopeKey {
    public RequestValueFactory(Object... args) {
        super(args);
    }
}
