package app.core;

/** The parent graph's service reference as a factory of the binding kind SessionComponent casts to. */
public class ServiceRefFactory extends BindingFactory {
    public ServiceRefFactory(Object... args) {
        super(args);
    }

    @Override
    public Object get() {
        return value(0);
    }
}
