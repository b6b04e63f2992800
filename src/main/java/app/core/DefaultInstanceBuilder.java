package app.core;

public final class DefaultInstanceBuilder extends Wrapper {
    public DefaultInstanceBuilder(Delegate defaultInstance) {
        super(defaultInstance);
    }
}
