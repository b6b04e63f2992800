package app.core;

/** DefaultFactory.INSTANCE under the name SessionComponent2 uses. */
public final class StatelessFactory {
    public static final DefaultFactory INSTANCE = DefaultFactory.INSTANCE;
}
