/*
 * A single method, build(), that returns an untyped Object.
 */
package app.core;

public interface ModuleProvider {
    Object build();
}
