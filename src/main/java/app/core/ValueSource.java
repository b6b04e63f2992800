/*
 * A ValueProvider subtype that adds nothing, so a ValueSource supplies its value through the
 * inherited get().
 */
package app.core;

public interface ValueSource extends ValueProvider {
}
