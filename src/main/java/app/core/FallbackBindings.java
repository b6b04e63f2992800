package app.core;

/** SharedConstants.FACTORY under the name BrowsingSessionComponent uses. */
public final class FallbackBindings {
    public static final ConstantBinding BINDING = SharedConstants.FACTORY;
}
