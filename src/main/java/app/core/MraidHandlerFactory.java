/*
 * Empty interface; no members are declared for implementers here.
 */
package app.core;

public interface MraidHandlerFactory {
}
