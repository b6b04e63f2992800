/*
 * Wraps one value as both a Provider and an InstanceProvider; get and provideInstance return that
 * same value on every call.
 */
package app.core;

/** A provider of a fixed value. */
public class InstanceFactory implements Provider, InstanceProvider {
    public final Object instance;

    public InstanceFactory(Object value) {
        this.instance = value;
    }

    public static InstanceFactory of(Object value) {
        // Only of passes the value through Checks.checkNotNull; ofNullable and ofValue skip that
        // check.
        Checks.checkNotNull(value);
        return new InstanceFactory(value);
    }

    public static InstanceFactory ofNullable(Object value) {
        return new InstanceFactory(value);
    }

    public static InstanceFactory ofValue(Object value) {
        return ofNullable(value);
    }

    public Object get() {
        return this.instance;
    }

    public Object provideInstance() {
        return this.instance;
    }
}
