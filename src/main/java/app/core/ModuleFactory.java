/*
 * A factory with one no-argument method, create(), returning an untyped Object.
 */
package app.core;

public interface ModuleFactory {
    Object create();
}
