package app.core;

/** DefaultConstants.FACTORY under the name SessionComponent2 uses. */
public final class SharedBindings {
    public static final ConstantBinding BINDING = DefaultConstants.FACTORY;
}
