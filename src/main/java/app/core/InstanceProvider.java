package app.core;

/** A provider of a fixed instance; InstanceFactory is the one RenderComponent builds. */
public interface InstanceProvider {
    Object provideInstance();

    static InstanceProvider of(Object value) {
        return InstanceFactory.of(value);
    }

    static InstanceProvider ofNullable(Object value) {
        return InstanceFactory.ofNullable(value);
    }
}
