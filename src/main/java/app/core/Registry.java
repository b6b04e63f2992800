/*
 * Holds one mutable RegistryEntry in a public field; it is null until assigned.
 */
package app.core;

public class Registry {
    public RegistryEntry entry;
}
