package app.core;

/** A stateless factory; its product is itself. */
public class DefaultFactory implements Provider {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    public Object get() {
        return this;
    }
}
