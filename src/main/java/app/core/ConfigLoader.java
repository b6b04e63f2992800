/*
 * Empty interface whose implementers need supply no methods.
 */
package app.core;

public interface ConfigLoader {
}
