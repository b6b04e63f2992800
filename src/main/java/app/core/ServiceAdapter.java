package app.core;

/** A service that stands for an implementation class the registry has not made yet. */
public final class ServiceAdapter implements Service {
    public final Class implementation;

    public ServiceAdapter(Class implementation) {
        this.implementation = implementation;
    }
}
