package app.core;

/** A provider of a fixed value. */
public class InstanceFactory implements Provider, InstanceProvider {
    public final Object value;

    public InstanceFactory(Object value) {
        this.value = value;
    }

    public static InstanceFactory of(Object value) {
        Checks.checkNotNull(value);
        return new InstanceFactory(value);
    }

    public static InstanceFactory ofNullable(Object value) {
        return new InstanceFactory(value);
    }

    public static InstanceFactory ofValue(Object value) {
        return of(value);
    }

    public Object get() {
        return this.value;
    }

    public Object provideInstance() {
        return this.value;
    }
}
