package app.core;

/** DefaultConstants.FACTORY under the name BrowsingSessionComponent uses. */
public final class SharedBindings {
    public static final ConstantBinding BINDING = DefaultConstants.FACTORY;
}
