package app.core;

/** Factories that need no inputs. */
public final class StaticFactories {
    public static final InstanceFactory DEFAULT = InstanceFactory.ofValue(null);
}
