package app.core;

/** The application's service reference: a provider of the application Context. */
public class ServiceRef extends InstanceFactory {
    public ServiceRef(Object value) {
        super(value);
    }
}
