package app.core;

/** BoundFactoryA under the name AdServiceGraph uses. */
public class SessionProviderFactory extends BoundFactoryA {
    public SessionProviderFactory(Object... inputs) {
        super(inputs);
    }
}
