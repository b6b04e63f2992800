package app.core;

/** DefaultFactory.INSTANCE under the name BrowsingSessionComponent uses. */
public final class StatelessFactory {
    public static final DefaultFactory INSTANCE = DefaultFactory.INSTANCE;
}
