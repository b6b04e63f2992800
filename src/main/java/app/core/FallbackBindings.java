package app.core;

/** SharedConstants.FACTORY under the name SessionComponent2 uses. */
public final class FallbackBindings {
    public static final ConstantBinding BINDING = SharedConstants.FACTORY;
}
