/*
 * Holds one shared ConfigRef, built with no inputs when the class loads.
 */
package app.core;

public final class ConfigBindings {
    public static final ConfigRef instance = new ConfigRef();
}
