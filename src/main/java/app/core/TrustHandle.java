/*
 * An empty interface with no methods, usable only as a type for trust handles.
 */
package app.core;

public interface TrustHandle {
}
