/*
 * Declares a memberless interface, used only as a type with nothing to implement.
 */
package app.core;

public interface RuleSet {
}
