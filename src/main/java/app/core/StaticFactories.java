package app.core;

/** Factories that need no inputs. */
public final class StaticFactories {
    public static final ProviderFactory DEFAULT = new ProviderFactory();
}
