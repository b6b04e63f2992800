/*
 * ValueProvider subtype that adds no members.
 */
package app.core;

public interface BindingSource extends ValueProvider {
}
