/*
 * ValueProvider subtype that adds no members.
 */
package app.core;

public interface BindingProvider extends ValueProvider {
}
