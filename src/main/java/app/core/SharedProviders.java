/*
 * Holds one shared StaticProvider, created once when the class initializes.
 */
package app.core;

public final class SharedProviders {
    public static final StaticProvider DEFAULT = new StaticProvider();
}
