/*
 * An empty interface: implementers take on the type and no methods.
 */
package app.core;

public interface RootBinding {
}
