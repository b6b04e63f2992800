/*
 * An interface with no methods; ResponseConfig implements it, so any ResponseConfig is a
 * RequestInfo.
 */
package app.core;

public interface RequestInfo {
}
