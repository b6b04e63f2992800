package app.core;

/** Type only: nothing here calls its members. */
public interface ModuleDependency {
}
