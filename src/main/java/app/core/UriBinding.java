/*
 * An interface with no methods, used purely as a type for URI bindings.
 */
package app.core;

public interface UriBinding {
}
