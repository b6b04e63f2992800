/*
 * Shared provider with no inputs, so get() yields a list of zero values.
 */
package app.core;

public final class PrimaryHandlers {
    public static final Provider INSTANCE = new ProviderFactory();
}
