package app.core;

/** A provider of one fixed instance. */
public final class InstanceFactory implements Provider {
    public final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        Checks.checkNotNull(instance, "instance cannot be null");
        return new InstanceFactory(instance);
    }

    /** Like of, but the value may be null. */
    public static InstanceFactory ofValue(Object instance) {
        return new InstanceFactory(instance);
    }

    @Override
    public Object get() {
        return instance;
    }
}
