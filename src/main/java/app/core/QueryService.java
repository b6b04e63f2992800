/*
 * An interface declaring no methods, so any class can implement it with no code.
 */
package app.core;

public interface QueryService {
}
