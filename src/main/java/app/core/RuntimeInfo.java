/*
 * An interface with no methods; ServiceState holds one as its runtime info.
 */
package app.core;

public interface RuntimeInfo {
}
