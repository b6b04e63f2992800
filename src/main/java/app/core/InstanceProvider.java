package app.core;

/** A DI factory that builds its instance on each call. */
public interface InstanceProvider {
    Object provideInstance();
}
